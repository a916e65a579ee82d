/*
 * Runs the landing screen, whose drawer menu switches the content container between a fiat
 * currency fragment and a crypto fragment and also starts base-currency selection, feedback mail,
 * rating, sharing and an upgrade dialog. The isFromCrypto flag is the shared state: onCreate may
 * seed it from the launch intent, the two switching menu items overwrite it, and onResume reads it
 * to rebuild the matching fragment and toolbar icon. Because onResume runs after every onCreate
 * and on each return to the screen, the flag decides what reappears. replaceFragment is the single
 * path that sets the toolbar title and swaps the fragment. The banner ad is loaded in onCreate and
 * destroyed in onDestroy.
 */
package com.teldavex.converter.liverate.exchange.LandingPage.Activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.teldavex.converter.liverate.exchange.ChooseCurrency.Activity.ChooseCurrencyActivity
import com.teldavex.converter.liverate.exchange.CryptoCurrency.Fragments.CryptoCurrencyFragment
import com.teldavex.converter.liverate.exchange.LandingPage.Fragments.CurrencyFragment
import com.teldavex.converter.liverate.exchange.R
import com.teldavex.converter.liverate.exchange.Utils.AdsUtils
import com.teldavex.converter.liverate.exchange.Utils.AppPreference
import com.teldavex.converter.liverate.exchange.Utils.BaseAppCompatActivity
import com.teldavex.converter.liverate.exchange.Utils.DialogUtils
import com.teldavex.converter.liverate.exchange.Utils.RatingAndReview
import com.teldavex.converter.liverate.exchange.databinding.ActivityLandingPageBinding
import com.teldavex.converter.liverate.exchange.databinding.ToolbarBinding
import java.util.Locale

class LandingPageActivity : BaseAppCompatActivity() {
  /**
   * These lateinit bindings are assigned in onCreate, and reading them earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var layoutBinding: ActivityLandingPageBinding
  lateinit var toolBarLayoutBinding: ToolbarBinding
  lateinit var appPreference: AppPreference
  lateinit var adsUtils: AdsUtils
  lateinit var dialogUtils: DialogUtils

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    layoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_landing_page)
    // The toolbar binding must be set here, before onResume, because replaceFragment and the menu
    // branches write its title and icon.
    toolBarLayoutBinding = layoutBinding.landingToolbarLayout
    appPreference = AppPreference(this)
    dialogUtils = DialogUtils()
    AdsUtils().loadBannerAds(this, layoutBinding.bannerAdContainer)
    Log.d("NavTag", "LandingPageActivity->onCreate")
    // The extra is read only when present; otherwise the flag keeps its value, so the first
    // onResume shows the fiat fragment by default.
    if (intent.hasExtra("isFromCrypto")) {
      isFromCrypto = intent.getBooleanExtra("isFromCrypto", false)
    }

    layoutBinding.navigationView.setNavigationItemSelectedListener { menuItem ->
      layoutBinding.drawerLayout.closeDrawer(GravityCompat.START)
      true
    }

    // The toolbar icon opens the drawer from the start edge, and the menu handler below closes it
    // again.
    layoutBinding.landingToolbarLayout.navigationIcon.setOnClickListener {
      layoutBinding.drawerLayout.openDrawer(GravityCompat.START)
    }
    // Replaces the listener set above
    layoutBinding.navigationView.setNavigationItemSelectedListener { menuItem ->

      when (menuItem.itemId) {
        R.id.action_set_base_currency -> {
          val intentChoose = Intent(this, ChooseCurrencyActivity::class.java)
          startActivity(intentChoose)
        }

        // Setting the flag makes later onResume calls rebuild the crypto fragment instead of
        // falling back to fiat.
        R.id.action_crypto_currency -> {
          AdsUtils().loadInterstitialAd(this)
          replaceFragment(CryptoCurrencyFragment(), "Crypto Currency")
          isFromCrypto= true
          toolBarLayoutBinding.addCurrencyIconImv.visibility = View.VISIBLE
          layoutBinding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        R.id.action_Currency -> {
          replaceFragment(CurrencyFragment(), "Currency")
          isFromCrypto = false
          toolBarLayoutBinding.addCurrencyIconImv.visibility = View.INVISIBLE
          layoutBinding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        // This branch and the ones below leave the drawer open, unlike the two fragment-switching
        // branches.
        R.id.action_feedback -> {
          feedBack()
        }

        R.id.action_rate_Me -> {
          writeReview()
        }
        R.id.action_cool_apps -> {
          val coolAppsLink = getString(R.string.coolAppsLinkToPlayStore)
          val uri: Uri = Uri.parse(coolAppsLink)
          startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        R.id.action_share_app -> {
          shareApp()
        }

        R.id.action_Currency_upgrade -> {
          DialogUtils().upGradeAppShowDialog(this).show()
        }

        else -> {
          // Returning false for unknown ids leaves the item unselected in the navigation view.
          return@setNavigationItemSelectedListener false
        }
      }
      return@setNavigationItemSelectedListener true
    }
  }

  private fun writeReview() {
    RatingAndReview().displayRatingAndReviewPopUp(this)
  }

  private fun shareApp() {
    val iPhone = getString(R.string.ios_app_store_link)
    val android = getString(R.string.androidPlaystore_link)

    val newIntent = Intent(Intent.ACTION_SEND) // special Intent
    newIntent.type = "text/plain" // MIME type
    // With both links filled in, the text reads: message, "iPhone users:", link, "Android users:",
    // link, each on its own line.
    newIntent.putExtra(
      Intent.EXTRA_TEXT,

      getString(R.string.tellYourFriendsMessage) +
          "\niPhone users:" + '\n' + iPhone + "\nAndroid users:\n" + android
    )

    startActivity(Intent.createChooser(newIntent, "Share using"))
  }

  private fun feedBack() {
    val info: PackageInfo = packageManager.getPackageInfo(packageName, 0)
    val versionName = info.versionName

    val country = Locale.getDefault().displayCountry
    val language = Locale.getDefault().displayLanguage
    val intent = Intent(Intent.ACTION_SEND)
    // osVersion is matched below against the int fields of VERSION_CODES; last throws
    // NoSuchElementException if none matches. On API 33 with release 13 the result is 13TIRAMISU.
    val osVersion = Build.VERSION.SDK_INT
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // Release name followed by the name of the VERSION_CODES field whose value is SDK_INT
    val version = String.format(
      Locale.ENGLISH, "%s%s", Build.VERSION.RELEASE,
      Build.VERSION_CODES::class.java.fields.last { it.type == Int::class.java && it.getInt(null) == osVersion }.name
    )
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.feedBackEmail)))
    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback about Currency Crypto Invoice Android.")
    intent.putExtra(
      Intent.EXTRA_TEXT, """
         
         User name: SN
         App Version: $versionName
         Device Name : $manufacturer
         Model : $model
         Device Version : $version
         Country : $country
         Language : $language 
         """.trimIndent()
    )
    intent.putExtra(Intent.EXTRA_CC, arrayOf("support@feedback.example"))
    intent.type = "text/html"
    // setPackage limits the chooser to that one mail package.
    intent.setPackage("com.google.android.gm")
    startActivity(Intent.createChooser(intent, "Send mail"))
  }

  /**
   * The fragment is recreated on every resume, so returning from another screen resets the
   * displayed fragment's state.
   */
  override fun onResume() {
    super.onResume()
    if (isFromCrypto) {
      replaceFragment(CryptoCurrencyFragment(), "Crypto Currency")
      toolBarLayoutBinding.addCurrencyIconImv.visibility = View.VISIBLE
    } else {
      replaceFragment(CurrencyFragment(), "Currency")
      toolBarLayoutBinding.addCurrencyIconImv.visibility = View.INVISIBLE
    }
    AdsUtils().loadInterstitialAd(this)

  }

  override fun onDestroy() {
    // The banner is torn down before super.onDestroy while the activity still exists.
    AdsUtils().destroyBannerAd()
    super.onDestroy()
  }

  /**
   * A null fragment does nothing and leaves the title unchanged. Errors such as
   * IllegalStateException from committing after state is saved are caught and printed. There is no
   * back stack, so Back does not return to the previous fragment.
   */
  fun replaceFragment(fragment: Fragment?, title: String?) {
    if (fragment != null) {
      try {
        toolBarLayoutBinding.toolbarTitle.text = title
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.contentContainer, fragment)
        transaction.commit()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  /**
   * This initializer runs at construction, before onCreate reads the intent extra.
   */
  var isFromCrypto = false
}
