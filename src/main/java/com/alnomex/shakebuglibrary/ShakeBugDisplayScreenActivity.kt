/*
 * Shows a stored screenshot as the background of a ShakeBugDrawView so the user can draw on it,
 * then saves the annotated image back. The Base64 string in ShakeBugAppPreference is decoded into
 * a bitmap at startup, colour swatches set the pen colour, and the reset view clears the drawing.
 * The right action crops the view's drawing cache from the top of the visible window frame
 * downward, encodes it as PNG and then Base64, and overwrites the same preference field before
 * launching ShakeBugFinalDisplayActivity. Leaving through onBackPressed, directly or after that
 * screen returns RESULT_OK, clears the isShakeBugDrawActivityOpen flag.
 */
package com.alnomex.shakebuglibrary

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.alnomex.shakebuglibrary.shakeBugUtils.ShakeBugAppPreference
import com.alnomex.shakebuglibrary.shakebugWidgets.ShakeBugDrawView
import java.io.ByteArrayOutputStream

class ShakeBugDisplayScreenActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, and onBackPressed reads it, so it must not be touched before onCreate
     * has run.
     */
    lateinit var shakeBugAppPreference: ShakeBugAppPreference

    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * the Activity Result API requires. Only RESULT_OK closes this screen; any other result keeps
     * it open for more drawing.
     */
    private val shakeBugDisplayRequest: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Goes through the overridden onBackPressed so the open flag is cleared before
                // finishing.
                onBackPressed()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shake_bug_display_screen)
        shakeBugAppPreference = ShakeBugAppPreference(this)

        supportActionBar?.hide()
        val imageString: String? = ShakeBugAppPreference(this).shakeBugImageString

        // If the decoded bytes are not a valid image, decodeByteArray returns null and the view
        // gets a BitmapDrawable with no bitmap.
        val encodeByte: ByteArray? = Base64.decode(imageString, Base64.DEFAULT)
        var bmp: Bitmap? = null
        if (encodeByte != null) {
            bmp = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
        }
        // Because the screenshot is the view's background, the drawing cache captured later holds
        // it under the strokes.
        findViewById<ShakeBugDrawView>(R.id.shake_bug_draw_view).background = BitmapDrawable(resources, bmp)

        findViewById<TextView>(R.id.ShakeBugRightTextView).setOnClickListener {
            try {
                val shakeBugDrawView = findViewById<ShakeBugDrawView>(R.id.shake_bug_draw_view)
                // The cache has to be enabled and built before drawingCache returns a bitmap.
                shakeBugDrawView.isDrawingCacheEnabled = true
                shakeBugDrawView.buildDrawingCache()
                val drawingCache = shakeBugDrawView.drawingCache
                val rect = Rect()
                findViewById<ShakeBugDrawView>(R.id.shake_bug_draw_view).getWindowVisibleDisplayFrame(
                    rect)
                // Cut off the area above the visible window frame
                val cutUp: Int = rect.top
                // Cropping from y = cutUp with height minus cutUp keeps the crop inside the cache.
                // For example, a 1080x2000 view with rect.top = 63 gives a 1080x1937 crop ending
                // at row 2000.
                val widthBitmap: Int = findViewById<ShakeBugDrawView>(R.id.shake_bug_draw_view).width
                val heightBitmap: Int = findViewById<ShakeBugDrawView>(
                    R.id.shake_bug_draw_view).height - cutUp
                // createBitmap throws if the rectangle falls outside the cache. The catch below
                // handles that, so nothing is saved or launched.
                val croppedBitmap: Bitmap = Bitmap.createBitmap(drawingCache, 0, cutUp, widthBitmap, heightBitmap)
                // Released only after createBitmap has made the cropped bitmap.
                shakeBugDrawView.destroyDrawingCache()
                val stream = ByteArrayOutputStream()
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                val byteArray: ByteArray = stream.toByteArray()
                // Replaces the stored original screenshot with the annotated, cropped version.
                shakeBugAppPreference.shakeBugImageString=Base64.encodeToString(byteArray, Base64.DEFAULT)
                shakeBugDisplayRequest.launch(Intent(this,ShakeBugFinalDisplayActivity::class.java))
            } catch (e: Exception) {
                // Failures are only logged, and the user stays on this screen.
                e.printStackTrace()
            }
        }

        findViewById<TextView>(R.id.ShakeBugLeftTextView).setOnClickListener {
            // Cancels without saving, so the stored image is whichever string was last written.
            onBackPressed()
        }

        findViewById<TextView>(R.id.shake_bug_reset_view).setOnClickListener {
            findViewById<ShakeBugDrawView>(R.id.shake_bug_draw_view).clearCanvas()
        }

        shakeBugColorSelector()
    }

    override fun onBackPressed() {
        // Cleared before super.onBackPressed finishes the activity.
        shakeBugAppPreference.isShakeBugDrawActivityOpen=false
       super.onBackPressed()
    }

    /**
     * Each swatch sets the pen colour from its colour resource, then marks itself as the chosen one.
     */
    private fun shakeBugColorSelector() {

        findViewById<ImageView>(R.id.shake_bug_image_color_black).setOnClickListener {
            // A null theme resolves the colour resource without theme attributes.
            val data: Int = ResourcesCompat.getColor(resources, R.color.color_black, null)
            findViewById<ShakeBugDrawView>(R.id.shake_bug_draw_view).setColor(data)
            shakeBugScaleColorView(findViewById(R.id.shake_bug_image_color_black))
        }
        findViewById<ImageView>(R.id.shake_bug_image_color_red).setOnClickListener {
            val data: Int = ResourcesCompat.getColor(resources, R.color.color_red, null)
            findViewById<ShakeBugDrawView>(R.id.shake_bug_draw_view).setColor(data)

            shakeBugScaleColorView(findViewById(R.id.shake_bug_image_color_red))
        }
        findViewById<ImageView>(R.id.shake_bug_image_color_yellow).setOnClickListener {
            val data: Int = ResourcesCompat.getColor(resources, R.color.color_yellow, null)
            findViewById<ShakeBugDrawView>(R.id.shake_bug_draw_view).setColor(data)

            shakeBugScaleColorView(findViewById(R.id.shake_bug_image_color_yellow))
        }
        findViewById<ImageView>(R.id.shake_bug_image_color_green).setOnClickListener {
            val data: Int = ResourcesCompat.getColor(resources, R.color.color_green, null)
            findViewById<ShakeBugDrawView>(R.id.shake_bug_draw_view).setColor(data)

            shakeBugScaleColorView(findViewById(R.id.shake_bug_image_color_green))
        }
        findViewById<ImageView>(R.id.shake_bug_image_color_blue).setOnClickListener {
            val data: Int = ResourcesCompat.getColor(resources, R.color.color_blue, null)
            findViewById<ShakeBugDrawView>(R.id.shake_bug_draw_view).setColor(data)
            shakeBugScaleColorView(findViewById(R.id.shake_bug_image_color_blue))
        }


    }

    private fun getToPx(px: Int): Float {
        // Uses the system display density. For example, 10 at density 2.75 gives 27.5.
        return (px * Resources.getSystem().displayMetrics.density)
    }

    /**
     * Returns all five swatches to scale 1, then enlarges the chosen one.
     */
    private fun shakeBugScaleColorView(view: View) {

            findViewById<ImageView>(R.id.shake_bug_image_color_black).scaleX = 1f
            findViewById<ImageView>(R.id.shake_bug_image_color_black).scaleY = 1f

            findViewById<ImageView>(R.id.shake_bug_image_color_red).scaleX = 1f
            findViewById<ImageView>(R.id.shake_bug_image_color_red).scaleY = 1f

            findViewById<ImageView>(R.id.shake_bug_image_color_yellow).scaleX = 1f
            findViewById<ImageView>(R.id.shake_bug_image_color_yellow).scaleY = 1f

            findViewById<ImageView>(R.id.shake_bug_image_color_green).scaleX = 1f
            findViewById<ImageView>(R.id.shake_bug_image_color_green).scaleY = 1f

            findViewById<ImageView>(R.id.shake_bug_image_color_blue).scaleX = 1f
            findViewById<ImageView>(R.id.shake_bug_image_color_blue).scaleY = 1f

            // The chosen swatch alone stays at 1.2 times size until another swatch is tapped.
            view.scaleX = 1.2f
            view.scaleY = 1.2f

    }

}
