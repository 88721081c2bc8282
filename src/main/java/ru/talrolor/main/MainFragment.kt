/*
 * A fragment whose only job is to inflate the main_fragment layout and return it as its view.
 */
package ru.talrolor.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.ollis.R

class MainFragment : Fragment() {

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.main_fragment,
                            container,
                            false)
  }

  companion object {
    @JvmStatic
    fun newInstance() = MainFragment()
  }
}
