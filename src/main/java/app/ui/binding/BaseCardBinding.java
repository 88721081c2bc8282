/*
 * Abstract data-binding base holding a barrier, one rounded image and seven plain image views from
 * a card layout. Each is set once by the constructor and then read by subclasses and callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import ru.t1l.roundedimageview.RoundedImageView;

public abstract class BaseCardBinding extends ViewDataBinding {
    public final Barrier barrier;

    public final RoundedImageView roundedImage;

    public final ImageView imageFive;

    public final ImageView imageFour;

    public final ImageView imageOne;

    public final ImageView imageSeven;

    public final ImageView imageSix;

    public final ImageView imageThree;

    public final ImageView imageTwo;

    /**
     * Parameters come in the order barrier, images one to three, the rounded image, then images
     * four to seven, which differs from the field order; subclasses must pass views in exactly
     * this sequence.
     */
    protected BaseCardBinding(Object obj, View view, int i, Barrier barrier2, ImageView imageView, ImageView imageView2, ImageView imageView3, RoundedImageView roundedImageView, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7) {
        super(obj, view, i);
        this.barrier = barrier2;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.roundedImage = roundedImageView;
        this.imageFour = imageView4;
        this.imageFive = imageView5;
        this.imageSix = imageView6;
        this.imageSeven = imageView7;
    }

}
