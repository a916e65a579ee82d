/*
 * Loads the screenshot that the previous screen saved as a Base64 string in ShakeBugAppPreference
 * and shows it. On send it checks the trimmed description, then the email, and only when both pass
 * hands the same Bitmap, both texts and the type "bug" to the presenter. The presenter answers
 * through the ShakeBugView callbacks, and only addIssueResponse and onFailure act on those
 * answers. A reply counts as sent only when its success flag is 1.
 */
package com.alnomex.shakebuglibrary;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.alnomex.shakebuglibrary.ShakeBugMVP.ShakeBugPresenter;
import com.alnomex.shakebuglibrary.ShakeBugMVP.ShakeBugView;
import com.alnomex.shakebuglibrary.shakeBugModel.AddAppResponse;
import com.alnomex.shakebuglibrary.shakeBugModel.AddIssueResponse;
import com.alnomex.shakebuglibrary.shakeBugModel.EndSessionResponse;
import com.alnomex.shakebuglibrary.shakeBugModel.EventResponse;
import com.alnomex.shakebuglibrary.shakeBugModel.ShakeBugMatchKeyResponse;
import com.alnomex.shakebuglibrary.shakeBugModel.StartSessiontResponse;
import com.alnomex.shakebuglibrary.shakeBugUtils.ShakeBugAppPreference;
import com.alnomex.shakebuglibrary.shakeBugUtils.ShakeBugCommonUtils;

//Shows the annotated screenshot, takes a description and an email and sends them as an issue
public class ShakeBugFinalDisplayActivity extends AppCompatActivity implements ShakeBugView {
    /**
     * Built in onCreate with this activity as both its context and its view, so the presenter's
     * answers come back to the callbacks below.
     */
    ShakeBugPresenter shakeBugPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shake_bug_final_display_screen);
        // getSupportActionBar returns null when the theme has no action bar, hence the check
        // before hide.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        shakeBugPresenter = new ShakeBugPresenter(this, this);
        // The display screen stored the annotated image here before opening this screen.
        byte[] imageBytes = Base64.decode(new ShakeBugAppPreference(this).getShakeBugImageString(), Base64.DEFAULT);
        // Decoded once and kept in a local, so the Bitmap the user sees is the same one the send
        // button uploads.
        Bitmap image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        ((ImageView) findViewById(R.id.shake_bug_final_image)).setImageBitmap(image);
        EditText description = findViewById(R.id.shake_bug_description);
        EditText email = findViewById(R.id.shake_bug_email);

        findViewById(R.id.shake_bug_final_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.shake_bug_final_send).setOnClickListener(v -> {
            // Both inputs are trimmed, so a description of only spaces counts as empty and no
            // padding is sent.
            String shakeBugDescription = description.getText().toString().trim();
            String shakeBugEmail = email.getText().toString().trim();
            // The description is checked first, so when both inputs are wrong only the description
            // dialog appears. The request goes out only after both checks pass.
            if (shakeBugDescription.isEmpty()) {
                ShakeBugCommonUtils.showdialog("Please describe the bug.", this, false);
            } else if (!ShakeBugCommonUtils.shakeBugIsValidEmail(shakeBugEmail)) {
                ShakeBugCommonUtils.showdialog("Please enter a valid email.", this, false);
            } else {
                shakeBugPresenter.addIssueKey(image, shakeBugDescription, shakeBugEmail, "bug", this);
            }
        });
    }

    @Override
    public void addIssueResponse(AddIssueResponse obj, String type) {
        // RESULT_OK also closes the display screen that opened this one.
        if (obj != null && obj.getSuccess() == 1) {
            setResult(RESULT_OK);
            finish();
        } else {
            ShakeBugCommonUtils.showdialog("The report could not be sent.", this, false);
        }
    }

    @Override
    public void shakeBugInitializeResponse(ShakeBugMatchKeyResponse obj) {
    }

    @Override
    public void startSessionAppResponse(StartSessiontResponse obj) {
    }

    @Override
    public void endSessionAppResponse(EndSessionResponse obj) {
    }

    @Override
    public void eventResponse(EventResponse obj) {
    }

    @Override
    public void addAppResponse(AddAppResponse obj) {
    }

    @Override
    public void onFailure(VolleyError error) {
        // A network error shows the same dialog as a refused reply and does not finish, so the
        // screen stays open and the user can press send again.
        ShakeBugCommonUtils.showdialog("The report could not be sent.", this, false);
    }
}
