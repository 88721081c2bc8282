/*
 * Shows a read-only list of labelled entries (install date, app version, static info texts and
 * contact) in a ListView, built from AboutItem rows through AboutItemAdapter. Only the contact row
 * is enabled, and a tap on a row whose description matches an email pattern opens an email app
 * chooser. appVersion is lateinit and is read in onViewCreated, so injection in onAttach must have
 * set it by then.
 */
package ru.t1l.feature.about.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.core.util.PatternsCompat
import androidx.fragment.app.Fragment

import aboutres.AboutFragmentId
import aboutres.AboutStrings
import aboutres.AboutViewIds

import dagger.android.support.AndroidSupportInjection

import app.install.getAppInstallDate

import java.text.SimpleDateFormat
import java.util.Locale

import app.binding.list.ListViewBinding as AboutFragmentBinding
import ru.t1l.common.extension.FragmentBindingDelegate as ViewBindingFactory

class AboutFragment : Fragment() {

    companion object {
        fun newInstance() = AboutFragment()
    }

    /**
     * onCreateView returns this binding's root, so the fragment's view comes from this delegate
     * rather than from the inflater argument.
     */
    private val binding: AboutFragmentBinding by ViewBindingFactory.create(this, AboutFragmentId.about_fragment)
    /**
     * Renders the day, the abbreviated month name in the device's default locale, the year and
     * 24-hour time.
     */
    private val dateFormat = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault())
    lateinit var appVersion: String

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so appVersion is set before any later lifecycle
        // step reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A zero height hides the dividers between rows.
        binding.listView.dividerHeight = 0

        // The order of this list fixes row positions, which both the adapter and the click
        // listener below index into.
        val aboutItemList = listOf(
            AboutItem(
                getString(AboutStrings.install_date_title),
                dateFormat.format(requireContext().getAppInstallDate())
            ),
            AboutItem(getString(AboutStrings.version_title), appVersion),
            AboutItem(getString(AboutStrings.info_title), getString(AboutStrings.info_text)),
            AboutItem(getString(AboutStrings.details_title), getString(AboutStrings.details_text)),
            AboutItem(getString(AboutStrings.contact_title), getString(AboutStrings.contact_text), true)
        )

        binding.listView.adapter = AboutItemAdapter(aboutItemList)

        binding.listView.setOnItemClickListener { _, _, position, _ ->
            val description = aboutItemList[position].description
            // Descriptions that do not match the email pattern are ignored, so tapping other rows
            // does nothing.
            if (PatternsCompat.EMAIL_ADDRESS.matcher(description).matches()) {
                val intent = Intent(Intent.ACTION_SENDTO)
                // A mailto URI with ACTION_SENDTO limits the chooser to apps that handle email.
                intent.data = Uri.parse("mailto:$description")
                startActivity(Intent.createChooser(intent, getString(AboutStrings.send_email_chooser_title)))
            }

        }
    }

    class AboutItemAdapter(private val items: List<AboutItem>) : BaseAdapter() {
        override fun getCount(): Int = items.size

        override fun getItem(i: Int): Any = items[i]

        /**
         * Ids come from the title's hash, so two rows with equal titles share an id.
         */
        override fun getItemId(i: Int): Long = items[i].title.hashCode().toLong()

        /**
         * A recycled row view is reused when given, and a new one is inflated only when it is
         * null, without attaching it to the parent.
         */
        override fun getView(i: Int, _view: View?, viewGroup: ViewGroup?): View {
            var view = _view
            if (view == null) {
                val inflater = LayoutInflater.from(viewGroup?.context)
                view = inflater.inflate(AboutFragmentId.about_item, viewGroup, false)
            }

            val aboutItem = items[i]
            view!!.findViewById<TextView>(AboutViewIds.title).text = aboutItem.title
            view.findViewById<TextView>(AboutViewIds.description).text = aboutItem.description

            return view
        }

        /**
         * Rows report enabled only when isEnable is true, and the ListView sends clicks only for
         * enabled rows.
         */
        override fun isEnabled(position: Int) = items[position].isEnable
    }

    /**
     * isEnable defaults to false, so rows are disabled unless a caller passes true.
     */
    data class AboutItem(val title: String, val description: String, val isEnable: Boolean = false)
}
