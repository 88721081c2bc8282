package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.image2.DrawableFrames
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

// Обёртки Glide для загрузки изображений
object ImageUtils {

    // Загрузка изображения с локальной картинкой по коду категории
    @JvmStatic
    fun loadCategoryImage(imageView: ImageView, imageUrl: String?, categoryCode: Int?) {
        // Создаём запрос Glide с указанным URL
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(imageView).load(imageUrl)

        // Without a category code no placeholder is set, and only the URL load runs.
        if (categoryCode != null) {
            // Пробуем найти локальный ресурс по имени категории, иначе берём ресурс по умолчанию
            val identifier: Int = imageView.resources.getIdentifier(
                "ic_category_$categoryCode",
                "drawable",
                imageView.context.packageName
            )
            // getIdentifier returns 0 when no drawable is named, for example, "ic_category_12" for
            // code 12; ic_margin_large is used then.
            val resourceId: Int = if (identifier == 0) R.drawable.ic_margin_large else identifier

            // Найденный ресурс скругляется и передаётся в запрос
            val drawable: Drawable? = ContextCompat.getDrawable(imageView.context, resourceId)
            // When getDrawable returns null, rounding is skipped and null is passed.
            requestBuilder.placeholder(drawable?.let { DrawableFrames.withBackdrop(imageView, it) })
        }

        // Загружаем и отображаем изображение по полученному запросу
        (requestBuilder.optionalCenterCrop() as RequestBuilder<*>).into(imageView)
    }

    // Загрузка изображения по URL с локальной картинкой
    @JvmStatic
    fun loadWithPlaceholder(imageView: ImageView, imageUrl: String?) {
        // The placeholder is not rounded, unlike the category image.
        val drawable: Drawable? = ContextCompat.getDrawable(imageView.context, R.drawable.ic_margin_small)
        (Glide.with(imageView)
            .load(imageUrl)
            .placeholder(drawable) as RequestBuilder<*>)
            .into(imageView)
    }
}
