/*
 * Runs a landscape editing screen where a background image, a touch-driven PhotoCropView layer,
 * stickers and styled text are stacked inside one layout that can be captured as a bitmap and
 * saved as PNG. onCreate builds that canvas and hands this activity to a listener object for each
 * bottom-bar button. The tool panels are built by toggleBackgroundPanel, showStickerDialog,
 * showTextDialog and showSavedImages, and each one finds and wires its views again on every call.
 * Font, colour and sticker choices come back through the TextStyleListener callbacks, which act on
 * textEditor, cropView and stickerDialog, so the matching dialog must have been opened first.
 * Values shared with other classes pass through AppConfig: screen size, the chosen background
 * bitmap, the ad switch and the save file name.
 */
package com.activity.paste.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.activity.save.image.AppConfig;
import com.activity.save.image.SavedImageAdapter;
import com.activity.save.image.SavedImageItem;
import com.library.photosorter.view.PhotoCropView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;
import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.StickerAssets;

public class Act_Paste_Crop_Image_Landscape extends Activity implements
		TextStyleListener {

	/**
	 * Bottom-bar buttons, looked up and given their click listeners once in onCreate.
	 */
	private RelativeLayout cropButtonLayout, backButtonLayout,
			textButtonLayout, stickerButtonLayout, deleteButtonLayout,
			savedButtonLayout;
	RelativeLayout photoSorterView;
	/**
	 * Last text background chosen in onBackgroundColorPicked; the clear-background cell stores
	 * Color.TRANSPARENT here.
	 */
	int textBackgroundColor;
	RelativeLayout saveLayout;
	/**
	 * Holds the movable stickers and images; onCreate makes it the only child of
	 * relPhotoSorterView.
	 */
	PhotoCropView cropView;
	ImageView textDialogKeyboard, textDialogFont, textDialogColor,
			textDialogColorBG, textDialogAlign, textDialogDone;
	ImageView backgroundImage;
	private SeekBar seekBarText;
	HorizontalScrollView backgroundScroll;
	private GridView stickerGrid;
	private StickerGridAdapter stickerAdapter;
	/**
	 * Asset paths for the fifteen text typefaces. Asset lookup is case-sensitive, so the mixed
	 * .ttf and .TTF endings must match the real file names exactly.
	 */
	String[] fontFiles = {"fonts/text_type_face_1.ttf",
			"fonts/text_type_face_2.ttf", "fonts/text_type_face_3.TTF",
			"fonts/text_type_face_4.ttf", "fonts/text_type_face_5.ttf",
			"fonts/text_type_face_6.ttf", "fonts/text_type_face_7.ttf",
			"fonts/text_type_face_8.ttf", "fonts/text_type_face_9.TTF",
			"fonts/text_type_face_10.ttf", "fonts/text_type_face_11.ttf",
			"fonts/text_type_face_12.ttf", "fonts/text_type_face_13.ttf",
			"fonts/text_type_face_14.TTF", "fonts/text_type_face_15.ttf"};
	FontAdapter fontAdapter;
	ColorAdapter textColorAdapter;
	ColorAdapter backgroundColorAdapter;
	GridView fontGrid, textBackgroundGrid, colorGrid;
	private Dialog stickerDialog;
	Dialog textDialog;
	Dialog savedImagesDialog;
	private SavedImageAdapter savedImageAdapter;
	/**
	 * Editor inside the current text dialog, replaced each time showTextDialog runs; the font and
	 * colour callbacks act on whichever editor was found last.
	 */
	Class_Edit_Text textEditor;
	ProgressDialog progressDialog;
	private SharedPreferences sharedPrefs;
	SharedPreferences.Editor prefsEditor;
	private GridView savedImagesGrid;
	private TextView savedImagesTitle;
	private ImageButton galleryButton, backgroundButton1, backgroundButton2,
			backgroundButton3, backgroundButton4, backgroundButton5,
			backgroundButton6, backgroundButton7, backgroundButton8,
			backgroundButton9, backgroundButton10;
	/**
	 * Raw list of SavedImageItem rows, rebuilt from disk each time the saved-images dialog opens.
	 */
	ArrayList savedImageItems;
	private InterstitialAd interstitialAd;
	private AdView savedBannerAd, stickerBannerAd;

	LinearLayout textBackgroundPanel;
	private SimpleDateFormat dateFormat;

	int alignStep = 1;


	/**
	 * Renders any view into a new ARGB_8888 bitmap at the view's own size. For example, a laid-out
	 * view 800 by 480 gives a bitmap of 384,000 pixels at 4 bytes each, about 1.5 MB.
	 */
	public static Bitmap captureView(View v) {
		Bitmap b;
		// A view that has never been laid out reports a measured height of 0, so it is measured
		// with no limit in either direction and laid out at its own size before drawing;
		// without this, createBitmap would get a zero size and throw.
		if (v.getMeasuredHeight() <= 0) {
			v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			v.draw(c);
		}
		else {
			// A laid-out view keeps its current bounds; layout is called with those same bounds,
			// so its position on screen doesn't change.
			b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);
		}
		return  b;

	}

	/**
	 * Needs a view that is attached to a window, because the keyboard is dismissed through that
	 * view's window token.
	 */
	public static void hideKeyboard(Context context, View view) {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * The task gets this activity twice, as Context and as the owning screen, and runs with no
	 * arguments.
	 */
	void saveCroppedImage(Bitmap bitmap) {
		new SaveLandscapeTask(this, this, bitmap).execute(new Void[0]);
	}

	/**
	 * Captures layoutForSave at its current on-screen size, so it must run after layout; a width
	 * or height of 0 makes createBitmap throw.
	 */
	final Bitmap getLayoutBitmap() {
		RelativeLayout saveArea = (RelativeLayout) findViewById(R.id.layoutForSave);
		Bitmap bitmap = Bitmap.createBitmap(saveArea.getWidth(),
				saveArea.getHeight(), Bitmap.Config.ARGB_8888);
		saveArea.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Shows the interstitial only when it is already loaded; otherwise it just asks for a load, so
	 * that press shows nothing and a later one can.
	 */
	final void showInterstitial() {
		if ((this.interstitialAd != null) && (this.interstitialAd.isLoaded())) {
			this.interstitialAd.show();
			return;
		}
		loadInterstitial();
	}

	/**
	 * Expects interstitialAd to be set, which onCreate does before its first call; a load is
	 * requested only while none is ready, so repeat calls don't restart one in progress.
	 */
	final void loadInterstitial() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true)
					.build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * Builds a new full-screen sticker dialog on every call, and stickerDialog always points to
	 * the latest one, which onStickerPicked dismisses.
	 */
	protected void showStickerDialog() {
		this.stickerDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.stickerDialog.setContentView(R.layout.class_paste_image_sticker_landscape);
		this.stickerDialog.setCancelable(true);
		this.stickerDialog.setCanceledOnTouchOutside(true);
		try {
			// With ads switched off, the banner is hidden and its height set to 0 so it takes no
			// room. Any exception in either branch is swallowed, so the sticker grid still opens.
			if (AppConfig.canShowAds(getApplicationContext())) {
				stickerBannerAd = (com.google.android.gms.ads.AdView) this.stickerDialog
						.findViewById(R.id.bannerAds2);
				stickerBannerAd.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                        .tagForChildDirectedTreatment(true)
						.build();
				stickerBannerAd.loadAd(adRequest);
			} else {
				this.stickerBannerAd = ((AdView) this.stickerDialog
						.findViewById(R.id.bannerAds2));
				this.stickerBannerAd.setVisibility(View.GONE);
				this.stickerBannerAd.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}
		this.stickerGrid = ((GridView) this.stickerDialog
				.findViewById(R.id.gvSticker));
		// The adapter gets the sticker ids from StickerAssets and this activity as its listener.
		this.stickerAdapter = new StickerGridAdapter(this,
				R.layout.class_sticker,
				StickerAssets.stickerIds, this);
		this.stickerGrid.setAdapter(this.stickerAdapter);
		this.stickerDialog.show();
	}

	@Override
	public void onTextColorPicked(int color) {
		// "#123123" is the sentinel cell in the text colour grid that opens the free colour picker
		// instead of applying a colour; the picker starts at opaque red.
		if (Color.parseColor("#123123") == color) {
			new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true,
					new TextColorPickCallback(this)).show();
		} else {
			this.textEditor.setTextColor(color);
		}

	}

	@Override
	public void onFontPicked(Object font) {
		// The font value's toString is used as an asset path, such as
		// "fonts/text_type_face_3.TTF". createFromAsset throws a RuntimeException when no asset
		// has that name.
		Typeface typeface = Typeface
				.createFromAsset(getAssets(), font.toString());
		this.textEditor.setTypeface(typeface);
	}


    /**
     * Writes the bitmap as PNG to DCIM/<app name>/saved/<AppConfig.imageName>.png. It returns
     * false when the file can't be made or written.
     */
    public boolean saveImage(String folderName, int quality,
                             Bitmap bitmap) {
        // The folder path ends with a slash, so it works both as a directory and as the parent for
        // the file name below.
        String folderPath = new StringBuilder(
                Environment.getExternalStorageDirectory().toString()).append("/DCIM/")
                .append(getApplicationContext().getResources().getString(R.string.app_name)).append("/")
                .append("saved").append("/").toString();
        boolean result = true;
        try {
            File folder = new File(folderPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // The PNG is first compressed fully into memory and then written out in a single write
            // call. For PNG the quality value 100 has no effect, since that format is lossless.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            Intent scanIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File imageFile = new File(folderPath, new StringBuilder(
                    String.valueOf(AppConfig.imageName)).append(".png").toString());
            scanIntent.setData(Uri.fromFile(imageFile));
            // createNewFile returns false when the file already exists; that result is ignored.
            imageFile.createNewFile();
            // The stream replaces what a file of the same name held.
            FileOutputStream out = new FileOutputStream(
                    imageFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100,
                        bytes);
                out.write(bytes.toByteArray());
            } finally {
                out.close();
            }
            // The scan broadcast goes out once the file is written.
            sendBroadcast(scanIntent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            result = false;
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

	@SuppressLint("SimpleDateFormat")
	@SuppressWarnings({ "unchecked" })
	protected void showSavedImages() {
		// Builds a new full-screen dialog with a transparent window background on each call.
		savedImagesDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		savedImagesDialog.getWindow().setBackgroundDrawable(
				new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
		savedImagesDialog.setContentView(R.layout.act_saved2);
		try {
			if (AppConfig.canShowAds(getApplicationContext())) {
				savedBannerAd = (AdView) savedImagesDialog
						.findViewById(R.id.bannerAds2);
				savedBannerAd.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                        .tagForChildDirectedTreatment(true)
						.build();
				savedBannerAd.loadAd(adRequest);
			} else {
				this.savedBannerAd = ((AdView) this.savedImagesDialog
						.findViewById(R.id.bannerAds2));
				this.savedBannerAd.setVisibility(View.GONE);
				this.savedBannerAd.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}

		this.savedImageItems = new ArrayList();
        // 12-hour clock with an AM/PM marker, used to label each item with its file's
        // last-modified time.
        this.dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");
        this.savedImagesTitle = ((TextView) this.savedImagesDialog
                .findViewById(R.id.txtDisplayShowImage1));
		this.savedImagesTitle.setText("Croped Images");
		// The list is read from DCIM/<app name>/ itself, filtered by ImageFileFilter and sorted
		// with ModifiedDateComparator.
		File folder = new File(new StringBuilder(Environment
				.getExternalStorageDirectory().toString()).append("/DCIM/")
				.append(getApplicationContext().getResources().getString(R.string.app_name))
				.append("/").toString());
		if (folder.exists()) {
			File[] imageFiles = folder.listFiles(new ImageFileFilter(this));
			// listFiles returns null when the path is not a directory or cannot be read, so the
			// list then stays empty.
			if (imageFiles != null) {
				Arrays.sort(imageFiles, new ModifiedDateComparator(this));
				for (int i = 0; i < imageFiles.length; i++)
					this.savedImageItems.add(new SavedImageItem(this.dateFormat
							.format(new Date(imageFiles[i].lastModified())),
							imageFiles[i].getAbsolutePath()));
			}

		}
		this.savedImagesGrid = ((GridView) this.savedImagesDialog
				.findViewById(R.id.gvDisplayShowImage));
		TextView emptyText = (TextView) this.savedImagesDialog
				.findViewById(R.id.txtDisplayShowImage2);
		// With no items, the grid is hidden and the empty-state text shown, so no adapter or click
		// listener is created.
		if (this.savedImageItems.size() > 0) {
			emptyText.setVisibility(View.GONE);
			this.savedImageAdapter = new SavedImageAdapter(this,
					R.layout.class_grid_view, this.savedImageItems);
			this.savedImagesGrid.setAdapter(this.savedImageAdapter);
			this.savedImagesGrid
					.setOnItemClickListener(new LandscapeItemClickListener(
							this));
			this.savedImageAdapter.updateItems(this.savedImageItems);
		} else {
			this.savedImagesGrid.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		}

		this.savedImagesDialog.show();
	}

	@Override
	public void onBackgroundColorPicked(int color) {
		// Compares against two sentinel cells before treating the value as a real colour:
		// "#f2f1f0" opens the free colour picker starting at red, and "#123123" clears the
		// background to transparent.
		if (Color.parseColor("#f2f1f0") == color) {
			new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true,
					new BackgroundColorPickCallback(this)).show();
		} else if (Color.parseColor("#123123") == color) {
			this.textBackgroundColor = Color.TRANSPARENT;
			this.textEditor.setBackgroundColor(Color.TRANSPARENT);
		} else {
			this.textBackgroundColor = color;
			this.textEditor.setBackgroundColor(color);
		}
		// Runs after every pick, including the one that only opens the picker, so the seek bar
		// always returns to 255.
		this.seekBarText.setProgress(255);
	}


	/**
	 * Shows the background strip if it is hidden and hides it if it is shown. Each call looks up
	 * the eleven buttons again and sets new listeners, which replace the earlier ones.
	 */
	protected void toggleBackgroundPanel() {
		if (backgroundScroll.getVisibility() == View.VISIBLE) {
			backgroundScroll.setVisibility(View.GONE);
		} else {
			backgroundScroll.setVisibility(View.VISIBLE);
		}

		galleryButton = (ImageButton) findViewById(R.id.ibGallery);
		backgroundButton1 = (ImageButton) findViewById(R.id.ibBackGround1);
		backgroundButton2 = (ImageButton) findViewById(R.id.ibBackGround2);
		backgroundButton3 = (ImageButton) findViewById(R.id.ibBackGround3);
		backgroundButton4 = (ImageButton) findViewById(R.id.ibBackGround4);
		backgroundButton5 = (ImageButton) findViewById(R.id.ibBackGround5);
		backgroundButton6 = (ImageButton) findViewById(R.id.ibBackGround6);
		backgroundButton7 = (ImageButton) findViewById(R.id.ibBackGround7);
		backgroundButton8 = (ImageButton) findViewById(R.id.ibBackGround8);
		backgroundButton9 = (ImageButton) findViewById(R.id.ibBackGround9);
		backgroundButton10 = (ImageButton) findViewById(R.id.ibBackGround10);

		galleryButton.setOnClickListener(new LandscapeGalleryClickListener(this));
		backgroundButton1
				.setOnClickListener(new SetLandscapeBg1Listener(this));
		backgroundButton2
				.setOnClickListener(new SetLandscapeBg2Listener(this));
		backgroundButton3
				.setOnClickListener(new BackgroundPickListener3(this));
		backgroundButton4
				.setOnClickListener(new BackgroundPickListener4(this));
		backgroundButton5
				.setOnClickListener(new BackgroundPickListener5(this));
		backgroundButton6
				.setOnClickListener(new BackgroundPickListener6(this));
		backgroundButton7
				.setOnClickListener(new BackgroundPickListener7(this));
		backgroundButton8
				.setOnClickListener(new BackgroundPickListener8(this));
		backgroundButton9
				.setOnClickListener(new BackgroundPickListener9(this));
		backgroundButton10
				.setOnClickListener(new BackgroundPickListener10(this));


	}

	@Override
	public void onStickerPicked(int stickerResource) {
		// Decodes the sticker resource at full size on every pick.
		BitmapDrawable sticker = new BitmapDrawable(getResources(),
				BitmapFactory
						.decodeResource(this.getResources(), stickerResource));
		// New stickers land at the screen centre using integer division; on a 1280 by 720 screen
		// that is (640, 360).
		this.cropView.addDrawable(this.getApplicationContext(),
				sticker, AppConfig.screenWidth / 2,
				AppConfig.screenHeight / 2);
		// Assumes showStickerDialog has run, because stickerDialog is only set there.
		if (this.stickerDialog.isShowing()) {
			this.stickerDialog.dismiss();
		}
	}

	/**
	 * Creates a new text dialog on every call and points all text-tool fields at its views, so
	 * earlier dialogs' views are no longer referenced here.
	 */
	protected void showTextDialog() {
		this.textDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		this.textDialog.setContentView(R.layout.class_paste_image_font_landscape);
		// The text panel is half the screen height; on a 720-pixel-tall landscape screen that is
		// 360.
		this.textDialog.findViewById(R.id.textRelative)
				.getLayoutParams().height = AppConfig.screenHeight / 2;
		this.textDialogKeyboard = ((ImageView) this.textDialog
				.findViewById(R.id.textDialogKeyboard));
		this.textDialogFont = ((ImageView) this.textDialog
				.findViewById(R.id.textDialogFont));
		this.textDialogColor = ((ImageView) this.textDialog
				.findViewById(R.id.textDialogColor));
		this.textDialogColorBG = ((ImageView) this.textDialog
				.findViewById(R.id.textDialogColorBG));
		this.textDialogAlign = ((ImageView) this.textDialog
				.findViewById(R.id.textDialogAlign));
		this.textDialogDone = ((ImageView) this.textDialog
				.findViewById(R.id.textDialogDone));
		this.textEditor = ((Class_Edit_Text) this.textDialog
				.findViewById(R.id.myEditText));
		this.fontGrid = ((GridView) this.textDialog
				.findViewById(R.id.gvText1));
		this.colorGrid = ((GridView) this.textDialog
				.findViewById(R.id.gvText2));
		this.textBackgroundGrid = ((GridView) this.textDialog
				.findViewById(R.id.gvText3));
		this.textBackgroundPanel = ((LinearLayout) this.textDialog
				.findViewById(R.id.linearText3));
		this.seekBarText = ((SeekBar) this.textDialog
				.findViewById(R.id.seekBarText));

		// Text starts centred on each new dialog.
		this.textEditor.setGravity(Gravity.CENTER);

		this.seekBarText
				.setOnSeekBarChangeListener(new LandscapeTextBackgroundAlphaListener(this));

		this.textDialogDone.setOnClickListener(new TextDoneClickListener(this));

		this.textDialogColorBG.setOnClickListener(new LandscapeTextBackgroundGridListener(
				this));

		this.textDialogAlign
				.setOnClickListener(new LandscapeTextAlignClickListener(this));

		this.textDialogColor
				.setOnClickListener(new LandscapeTextColorGridListener(this));

		this.textDialogFont
				.setOnClickListener(new LandscapeFontGridListener(this));

		this.textDialogKeyboard.setOnClickListener(new LandscapeKeyboardToggleListener(
				this));

		((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
				.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		// The soft keyboard is forced open just before the dialog appears, so typing can start at
		// once.
		this.textDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 108 is the background picker. The intent is only checked for null; the
		// image comes from AppConfig.selectedBitmap. A failure is only logged, so the current
		// background stays.
		if (requestCode == 108 && data != null) {
			try {
				this.backgroundScroll.setVisibility(View.GONE);
				this.backgroundImage.setImageBitmap(AppConfig.selectedBitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FEATURE_NO_TITLE must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The layout must be set before any findViewById below, and the screen size is read
		// afterwards.
		setContentView(R.layout.act_paste_image_landscape);
		// New items and the text panel are placed by the size of this landscape screen.
		AppConfig.setScreenSize(this);

		// A private preferences file opened along with an editor kept in a field.
		this.sharedPrefs = getSharedPreferences("myshare", Context.MODE_PRIVATE);
		this.prefsEditor = this.sharedPrefs.edit();

		// The ad unit and listener are set before the first load request.
		this.interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ads_int));
		interstitialAd.setAdListener(new LandscapeInterstitialAdListener(this));
		loadInterstitial();

		this.saveLayout = (RelativeLayout) findViewById(R.id.layoutForSave);
		this.photoSorterView = (RelativeLayout) findViewById(R.id.relPhotoSorterView);
		this.backgroundImage = (ImageView) findViewById(R.id.imgBackGround);

		// default background
		this.backgroundImage.setImageResource(R.drawable.big_bg_landscape_1_1);

		// Created with no attribute set; removeAllViews drops any children from the layout, so
		// this view becomes the only one in that container.
		this.cropView = new PhotoCropView(this, null);

		this.photoSorterView.removeAllViews();

		this.photoSorterView.addView(this.cropView);

		this.cropButtonLayout = (RelativeLayout) findViewById(R.id.relativeBtnCrop);
		this.backButtonLayout = (RelativeLayout) findViewById(R.id.relativeBtnBack);
		this.textButtonLayout = (RelativeLayout) findViewById(R.id.relativeBtnText);
		this.stickerButtonLayout = (RelativeLayout) findViewById(R.id.relativeBtnSticker);
		this.deleteButtonLayout = (RelativeLayout) findViewById(R.id.relativeBtnDelete);
		this.savedButtonLayout = (RelativeLayout) findViewById(R.id.relativeBtnSaved);
		this.backgroundScroll = (HorizontalScrollView) findViewById(R.id.hscBackground);
		// The background strip starts hidden; toggleBackgroundPanel opens it.
		this.backgroundScroll.setVisibility(View.GONE);


		this.cropButtonLayout.setOnClickListener(new CropClickListener(this));
		this.backButtonLayout.setOnClickListener(new LandscapeBackgroundButtonListener(this));
		this.textButtonLayout
				.setOnClickListener(new TextButtonClickListener(this));
		this.stickerButtonLayout
				.setOnClickListener(new StickerButtonClickListener(this));
		this.deleteButtonLayout
				.setOnClickListener(new DeleteClickListener(this));
		this.savedButtonLayout
				.setOnClickListener(new SavedButtonClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Each resource is released only if its dialog was opened, since until then these fields
		// are null.
		if (this.savedImageAdapter != null) {
			this.savedImageAdapter.release();
		}
		if (this.savedBannerAd != null) {
			this.savedBannerAd.destroy();
		}
		if (this.stickerBannerAd != null) {
			this.stickerBannerAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Banners are paused before the activity pauses and resumed after it resumes, so they only
		// run while the screen is in the foreground.
		if (this.savedBannerAd != null) {
			this.savedBannerAd.pause();
		}
		if (this.stickerBannerAd != null) {
			this.stickerBannerAd.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (this.savedBannerAd != null) {
			this.savedBannerAd.resume();
		}
		if (this.stickerBannerAd != null) {
			this.stickerBannerAd.resume();
		}
	}
}
