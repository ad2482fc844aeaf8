package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows the eraser's cut-out with a feather bar that softens its edges, and saves it as
 * DCIM/<app name>/<app name>_<millis>.png, the folder the editors' cut-out dialogs list.
 */
public class Act_Feather extends Activity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener
{
	private ImageView featherImage;
	private Bitmap featheredBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_feather);
		featherImage = (ImageView) findViewById(R.id.imgFeather);
		// The eraser's bitmap is used as it is. With the bar at 0, this very bitmap is shown and
		// saved.
		featheredBitmap = Act_Eraser.erasedBitmap;
		featherImage.setImageBitmap(featheredBitmap);
		((SeekBar) findViewById(R.id.seekBarFeather)).setOnSeekBarChangeListener(this);
		findViewById(R.id.txtFeatherSave).setOnClickListener(this);
	}

	/**
	 * As the blender's createBlurredMask: the image keeps only the alpha of a blurred mask, here
	 * the cut-out's own alpha blurred by radius, so its edges fade.
	 */
	private static Bitmap feather(Bitmap bitmap, int radius)
	{
		// ARGB_8888 keeps the graded alpha that the feathering produces.
		Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
		// extractAlpha gives an alpha-only mask. Drawing it through the blur spreads its edges by
		// radius pixels into result.
		canvas.drawBitmap(bitmap.extractAlpha(), 0, 0, paint);
		paint.setMaskFilter(null);
		// The mask must be drawn first. SRC_IN then keeps the cut-out's colours only where the
		// blurred mask has alpha, scaled by that alpha, so the edges fade.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return result;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// BlurMaskFilter needs a radius above 0: at 0 the cut-out is shown as it came.
		featheredBitmap = progress == 0 ? Act_Eraser.erasedBitmap : feather(Act_Eraser.erasedBitmap, progress);
		featherImage.setImageBitmap(featheredBitmap);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onClick(View v)
	{
		String appName = getString(R.string.app_name);
		File folder = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + appName);
		// If the folder cannot be made, opening the stream throws and the failure toast is shown.
		folder.mkdirs();
		try {
			// The millisecond stamp gives every save a new file name.
			FileOutputStream out = new FileOutputStream(new File(folder, appName + "_" + System.currentTimeMillis() + ".png"));
			featheredBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
			// Only a successful save closes the screen. On failure it stays open with a toast.
			finish();
		} catch (Exception e) {
			Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show();
		}
	}
}
