/*
 * Launch screen: onCreate routes five buttons to this activity's onClick. onClick starts the
 * blender, frame, portrait or landscape editor directly, or starts the image picker for a result
 * under request code 108. When the picker returns RESULT_OK, onActivityResult stores
 * AppConfig.selectedBitmap before starting Act_Eraser. onResume refreshes AppConfig's screen size
 * each time this screen shows again.
 */
package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.activity.blender.Act_Blender;
import com.activity.frame.Act_Frame;
import com.activity.image.picker.Act_Image_Picker;
import com.activity.paste.image.Act_Paste_Crop_Image_Landscape;
import com.activity.paste.image.Act_Paste_Crop_Image_Portrait;
import com.activity.save.image.AppConfig;

/**
 * The start screen: one button per editor. Cut photo picks an image first and hands it to the
 * eraser through sourceBitmap.
 */
public class Act_Slash extends Activity implements View.OnClickListener {
	/**
	 * Static, so it outlives this activity; it keeps the last picked bitmap referenced until the
	 * next successful pick replaces it.
	 */
	public static Bitmap sourceBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_slash);
		findViewById(R.id.btnBlender).setOnClickListener(this);
		findViewById(R.id.btnFrame).setOnClickListener(this);
		findViewById(R.id.btnPortrait).setOnClickListener(this);
		findViewById(R.id.btnLandscape).setOnClickListener(this);
		findViewById(R.id.btnCut).setOnClickListener(this);
	}

	/** The portrait editors place their items by the screen size, so it is set again after a landscape visit. */
	@Override
	protected void onResume() {
		super.onResume();
		AppConfig.setScreenSize(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBlender:
			startActivity(new Intent(this, Act_Blender.class));
			break;
		case R.id.btnFrame:
			startActivity(new Intent(this, Act_Frame.class));
			break;
		case R.id.btnPortrait:
			startActivity(new Intent(this, Act_Paste_Crop_Image_Portrait.class));
			break;
		case R.id.btnLandscape:
			startActivity(new Intent(this, Act_Paste_Crop_Image_Landscape.class));
			break;
		case R.id.btnCut:
			// Request code 108 ties this launch to the check in onActivityResult; the two values
			// must match.
			startActivityForResult(new Intent(this, Act_Image_Picker.class), 108);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, or any other request code, leaves sourceBitmap unchanged and opens
		// nothing.
		if (requestCode == 108 && resultCode == RESULT_OK) {
			// Only the reference is copied, so both fields point to the same bitmap.
			sourceBitmap = AppConfig.selectedBitmap;
			startActivity(new Intent(this, Act_Eraser.class));
		}
	}
}
