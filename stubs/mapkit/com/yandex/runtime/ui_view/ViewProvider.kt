// Stand-in for Yandex MapKit runtime (com.yandex.runtime.ui_view.ViewProvider): a view used as a
// placemark's image.
package com.yandex.runtime.ui_view

import android.view.View

class ViewProvider(val view: View)
