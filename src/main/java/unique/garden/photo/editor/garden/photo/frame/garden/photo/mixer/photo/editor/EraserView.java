package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The editing canvas of the eraser. It shows an editable copy of the bitmap it is given and keeps
 * the original for restoring. Modes: 0 none, 1 manual erase, 2 auto erase, 3 lasso, 4 restore,
 * 5 display only. Every tool works at the edit point, offset pixels above the finger.
 */
public class EraserView extends ImageView
{
	interface UndoRedoListener { void onUndoRedo(boolean canUndo, boolean canRedo); }
	interface ActionListener { void onActionEnded(int mode); }

	/**
	 * Never drawn on. Restore mode paints from it, so it must stay the bitmap given to
	 * setImageBitmap.
	 */
	private Bitmap original;
	/**
	 * The mutable working copy that is shown and returned by getFinalBitmap; canvas draws into it,
	 * so the two are replaced together.
	 */
	private Bitmap bitmap;
	private Canvas canvas;
	private int mode;
	private boolean touchEnabled;
	private boolean cutInside = true;
	private int offset;
	private int radius = 1;
	private int threshold;
	private float scale = 1.0f;
	private float brushX, brushY;
	private final Path path = new Path();
	private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Each entry is a full-size copy of the bitmap, one per stroke, lasso or auto erase.
	 */
	private final ArrayList<Bitmap> undoStates = new ArrayList<Bitmap>();
	private final ArrayList<Bitmap> redoStates = new ArrayList<Bitmap>();
	private UndoRedoListener undoRedoListener;
	private ActionListener actionListener;

	public EraserView(Context context)
	{
		super(context);
		brushPaint.setStyle(Paint.Style.STROKE);
		brushPaint.setStrokeCap(Paint.Cap.ROUND);
		brushPaint.setStrokeJoin(Paint.Join.ROUND);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setColor(Color.RED);
		linePaint.setStrokeWidth(2);
	}

	@Override
	public void setImageBitmap(Bitmap bm)
	{
		original = bm;
		// A mutable ARGB_8888 copy, so that erasing can leave transparent pixels while the
		// caller's bitmap stays untouched.
		bitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
		canvas = new Canvas(bitmap);
		super.setImageBitmap(bitmap);
	}

	public void setMODE(int mode) { this.mode = mode; }

	public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

	public void setCutInside(boolean inside) { cutInside = inside; }

	public void setOffset(int offset) { this.offset = offset; invalidate(); }

	public int getOffset() { return offset; }

	/**
	 * A size bar at 0 still gives radius 1.
	 */
	public void setRadius(int radius) { this.radius = Math.max(1, radius); }

	public void setThreshold(int threshold) { this.threshold = threshold; }

	/** Brush and offset are kept the same size on screen while the container is scaled. */
	public void updateScale(float scale) { this.scale = scale; }

	public void setUndoRedoListener(UndoRedoListener listener) { undoRedoListener = listener; }

	public void setActionListener(ActionListener listener) { actionListener = listener; }

	public Bitmap getFinalBitmap() { return bitmap; }

	public void undo() { step(undoStates, redoStates); }

	public void redo() { step(redoStates, undoStates); }

	/** Saves the current state into to and puts back the last state of from. */
	private void step(ArrayList<Bitmap> from, ArrayList<Bitmap> to)
	{
		// With nothing to undo or redo, no state moves and the listener is not called.
		if (from.isEmpty()) return;
		to.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
		// Cleared first because drawBitmap blends. Without this, pixels that are transparent in
		// the saved state would keep their current content.
		bitmap.eraseColor(Color.TRANSPARENT);
		canvas.drawBitmap(from.remove(from.size() - 1), 0, 0, null);
		// A listener must be set before the first undo, redo or touch-down; it is called without a
		// null check.
		undoRedoListener.onUndoRedo(!undoStates.isEmpty(), !redoStates.isEmpty());
	}

	private void saveState()
	{
		// Runs at every touch-down of an editing tool, before the tool changes anything, so one
		// undo reverts the whole action. A new action drops the redo history.
		undoStates.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
		redoStates.clear();
		undoRedoListener.onUndoRedo(true, false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Returning false leaves the event unconsumed while touch is off or in modes 0 and 5.
		if (!touchEnabled || mode == 0 || mode == 5) return false;
		float x = event.getX();
		// offset is in screen pixels, and dividing by the container scale gives view units. For
		// example, offset 150 at scale 2 moves the edit point 75 view pixels above the finger; a
		// negative offset moves it below.
		float y = event.getY() - offset / scale;
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				saveState();
				path.reset();
				path.moveTo(x, y);
				if (mode == 2) autoErase((int) x, (int) y);
				if (mode == 1 || mode == 4) {
					setUpBrush();
					brush(x, y);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// The lasso only records its outline while moving; it cuts when the finger lifts.
				if (mode == 3) path.lineTo(x, y);
				if (mode == 1 || mode == 4) brush(x, y);
				break;
			case MotionEvent.ACTION_UP:
				if (mode == 3) cut();
				path.reset();
				// actionListener must be set; it is called without a null check.
				actionListener.onActionEnded(mode);
				break;
		}
		invalidate();
		return true;
	}

	/** Readies the brush once a stroke: it erases (mode 1) or brings the original back (mode 4). */
	private void setUpBrush()
	{
		// The stroke width is the diameter in view units, so radius 20 at scale 2 gives width 20
		// and the same size on screen.
		brushPaint.setStrokeWidth(2 * radius / scale);
		if (mode == 1) {
			brushPaint.setShader(null);
			brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		} else {
			// Restore uses SRC with a shader of the original, so each covered pixel gets the
			// original's pixel at the same coordinates. The working copy has the same size, so the
			// two line up.
			brushPaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
			brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		}
	}

	/** Applies the brush along the stroke so far. */
	private void brush(float x, float y)
	{
		brushX = x;
		brushY = y;
		path.lineTo(x, y);
		// The whole path so far is redrawn on every move. With CLEAR or SRC, drawing the same
		// pixels again gives the same result.
		canvas.drawPath(path, brushPaint);
	}

	/** Clears outside the closed lasso when cutting inside, else the inside. */
	private void cut()
	{
		path.close();
		// INVERSE_WINDING fills everything outside the closed outline, so cut inside keeps what
		// was drawn round.
		path.setFillType(cutInside ? Path.FillType.INVERSE_WINDING : Path.FillType.WINDING);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		canvas.drawPath(path, paint);
		path.setFillType(Path.FillType.WINDING);
	}

	/** Clears the pixels connected to (x, y) whose colour is within the threshold of its colour. */
	private void autoErase(int x, int y)
	{
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		// A tap outside the bitmap does nothing.
		if (x < 0 || y < 0 || x >= w || y >= h) return;
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		int color = pixels[y * w + x];
		// A transparent start pixel gives nothing to fill. Transparent pixels also stop the fill.
		if (Color.alpha(color) == 0) return;
		// A stack of w*h entries is enough: each pixel is zeroed before it is pushed, so it is
		// pushed at most once.
		int[] stack = new int[w * h];
		int top = 0;
		stack[top++] = y * w + x;
		pixels[y * w + x] = 0;
		while (top > 0)
		{
			int p = stack[--top];
			int px = p % w, py = p / w;
			// Four neighbours; -1 marks a neighbour beyond an edge.
			int[] next = { px > 0 ? p - 1 : -1, px < w - 1 ? p + 1 : -1, py > 0 ? p - w : -1, py < h - 1 ? p + w : -1 };
			for (int n : next)
			{
				if (n >= 0 && Color.alpha(pixels[n]) != 0 && near(pixels[n], color))
				{
					pixels[n] = 0;
					stack[top++] = n;
				}
			}
		}
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
	}

	private boolean near(int a, int b)
	{
		// Each channel is compared to the tapped colour, not to the neighbour, and alpha is
		// ignored. With threshold 10, (108,95,110) is near (100,100,100) but (100,100,111) is not.
		// Threshold 0 erases only the exact colour.
		return Math.abs(Color.red(a) - Color.red(b)) <= threshold && Math.abs(Color.green(a) - Color.green(b)) <= threshold
				&& Math.abs(Color.blue(a) - Color.blue(b)) <= threshold;
	}

	@Override
	protected void onDraw(Canvas c)
	{
		super.onDraw(c);
		// The lasso line and the brush circle show where the tool acts.
		if (mode == 3) c.drawPath(path, linePaint);
		// The circle radius is in view units, matching the stroke width set in setUpBrush.
		if ((mode == 1 || mode == 4) && !path.isEmpty()) c.drawCircle(brushX, brushY, radius / scale, linePaint);
	}
}
