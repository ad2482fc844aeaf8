package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;

import com.activity.save.image.AppConfig;

import java.io.File;

/**
 * Opened after every save: shows the saved picture (AppConfig.savedImagePath) and shares it.
 */
public class Act_Share_Image extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The preview decodes the saved file at full size. If that file cannot be decoded,
		// decodeFile returns null and the image stays empty.
		setContentView(R.layout.act_share_image);
		((ImageView) findViewById(R.id.imgShareImage)).setImageBitmap(BitmapFactory.decodeFile(AppConfig.savedImagePath));

		findViewById(R.id.btnShareImage).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The file goes out as a file:// Uri; newer systems refuse those in an Intent
				// unless the strict-mode check is lifted.
				StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
				Intent share = new Intent(Intent.ACTION_SEND);
				// The type is fixed to PNG, the format the saved pictures are written in.
				share.setType("image/png");
				share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(AppConfig.savedImagePath)));
				// The chooser asks for a target app on every share.
				startActivity(Intent.createChooser(share, "Share Image"));
			}
		});
	}
}
