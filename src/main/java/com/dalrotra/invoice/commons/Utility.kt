package com.dalrotra.invoice.commons

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dalrotra.invoice.R
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.view.model.DropDownModel
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

object Utility {

    /** The stored interstitial count must reach this before an interstitial is loaded. */
    var interstitialAdsLoadCount = 0

    fun showLogError(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    /** The id the app's server knows this app by. */
    const val APPID = "invoice_generator"

    fun getAPPID(): String = APPID

    private var progressDialog: ProgressDialog? = null

    /** Shows one progress dialog at a time; a second call replaces the first. */
    fun showProgressDialog(msg: String, activity: Activity) {
        hideProgressDialog()
        if (activity.isFinishing) return
        progressDialog = ProgressDialog(activity).apply {
            setMessage(msg)
            setCancelable(false)
            show()
        }
    }

    fun hideProgressDialog() {
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        progressDialog = null
    }

    /**
     * Tells that a newer version is out, with a button to the app's store page. With force "1"
     * the dialog can't be closed, so the app can't be used until it is updated.
     */
    fun showAppUpdateDialog(activity: Activity, text: String?, force: String) {
        val isForce = force == "1"
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.update_app_layout)
        dialog.setCancelable(!isForce)
        if (!text.isNullOrEmpty()) dialog.findViewById<TextView>(R.id.tvUpdateInfo).text = text
        dialog.findViewById<View>(R.id.tvCancel).apply {
            visibility = if (isForce) View.GONE else View.VISIBLE
            setOnClickListener { dialog.dismiss() }
        }
        dialog.findViewById<View>(R.id.tvUpdate).setOnClickListener {
            navigateToAppPlayStore(activity, "https://play.google.com/store/apps/details?id=${activity.packageName}")
            if (!isForce) dialog.dismiss()
        }
        dialog.show()
    }

    fun navigateToAppPlayStore(context: Context, link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun appInstalledOrNot(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @SuppressLint("HardwareIds")
    fun getAndroidDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    fun getPackageInfo(context: Context): PackageInfo? = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /**
     * Shows the fragment in the activity's frame_layout under the tag, in place of the one there.
     */
    fun loadFragment(fragment: Fragment, activity: FragmentActivity, tag: String) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, fragment, tag)
            .commit()
    }

    /** Opens the camera; the activity gets the picture as the "data" bitmap with request 100. */
    fun openCamera(activity: Activity) {
        activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 100)
    }

    /** Opens the gallery for one or, with multiple, several images; the result comes with request 200. */
    fun openGallery(activity: Activity, multiple: Boolean) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
        activity.startActivityForResult(intent, 200)
    }

    /** Copies the images picked in the gallery into the cache and gives their paths. */
    fun getFilesFromGallery(activity: Activity, data: Intent): ArrayList<String> {
        val clip = data.clipData
        val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data.data)
        val paths = ArrayList<String>()
        uris.forEachIndexed { i, uri ->
            val file = File(activity.cacheDir, "gallery_$i")
            activity.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { input.copyTo(it) }
                paths.add(file.path)
            }
        }
        return paths
    }

    /** Writes the image, halved until no side is over 512 px, as a JPEG in the cache and gives its path. */
    fun compressImage(path: String, context: Context): String {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (bounds.outWidth / sample > 512 || bounds.outHeight / sample > 512) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return path
        val file = File(context.cacheDir, "logo_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return file.path
    }

    fun pathToBitmap(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    /**
     * Every ISO country, in the order of their codes (India, IN, is at 104, the default position
     * in Settings), named in English, with its locale and currency code.
     */
    fun getCountriesList(): List<DropDownModel> = Locale.getISOCountries().map {
        val locale = Locale("en", it)
        DropDownModel(
            locale.getDisplayCountry(Locale.ENGLISH), Currency.getInstance(locale)?.currencyCode,
            locale, dropDownType = EDropDownType.COUNTRY.typeCode
        )
    }

    /** The date patterns to pick from; dd.MM.yyyy is at 4, the default position in Settings. */
    fun getDateFormatList(): List<DropDownModel> = listOf(
        "dd/MM/yyyy", "MM/dd/yyyy", "yyyy/MM/dd", "dd-MM-yyyy", "dd.MM.yyyy",
        "MM-dd-yyyy", "yyyy-MM-dd", "dd MMM yyyy", "MMM dd, yyyy"
    ).map { DropDownModel(it, symbol = it, dropDownType = EDropDownType.DATE_FORMAT.typeCode) }

    /** The currency's symbol as shown in the locale; empty for a country without a currency. */
    fun getCurrencySymbol(code: String?, locale: Locale): String =
        code?.let { Currency.getInstance(it).getSymbol(locale) } ?: ""

    /**
     * Rounds to two decimals (half up), as the amounts and totals are shown.
     */
    fun roundOffDecimal(value: Double): Double =
        BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toDouble()

    /**
     * The saved prefix (INV- until one is set in Settings) and the next number; each call takes a
     * new number, so two invoices never get the same one.
     */
    fun getInvoiceNo(context: Context): String {
        val prefManager = InvoicePrefManager.getInstance(context)
        val next = prefManager.getIntPref(InvoicePrefManager.KEY_INVOICE_NO) + 1
        prefManager.saveIntPref(InvoicePrefManager.KEY_INVOICE_NO, next)
        return prefManager.getStringPref(InvoicePrefManager.KEY_INVOICE_PRE).ifEmpty { "INV-" } + next
    }

    /** The content Uri (through the manifest's FileProvider) of a PDF in the app's files. */
    fun getPdfUri(context: Context, fileName: String): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.provider", File(context.filesDir, fileName))

    /** Copies a PDF of the app's files into the public Downloads folder. */
    fun movePdfToDownloads(context: Context, fileName: String) {
        val source = File(context.filesDir, fileName)
        if (!source.exists()) {
            context.toastInfo(context.getString(R.string.pdf_not_found))
            return
        }
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        downloads.mkdirs()
        source.copyTo(File(downloads, fileName), true)
        context.toastInfo(context.getString(R.string.pdf_saved_download))
    }

    /** Offers a PDF of the app's files to the apps that can take it. */
    fun sharePdfFile(context: Context, fileName: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, getPdfUri(context, fileName))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
    }

    /** Today as dd.MM.yyyy, the form convertDateFormat is given. */
    fun getTodayDate(): String = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date())

    fun convertDateFormat(date: String, fromFormat: String, toFormat: String): String {
        val parsed = SimpleDateFormat(fromFormat, Locale.getDefault()).parse(date) ?: return date
        return SimpleDateFormat(toFormat, Locale.getDefault()).format(parsed)
    }

    /** The date in the format saved in Settings (dd.MM.yyyy until one is chosen). */
    fun getSelectedFormatDate(context: Context, date: Date): String {
        val format = InvoicePrefManager.getInstance(context).getStringPref(InvoicePrefManager.KEY_DATE_FORMAT)
        return SimpleDateFormat(format.ifEmpty { "dd.MM.yyyy" }, Locale.getDefault()).format(date)
    }
}
