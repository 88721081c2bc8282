package ru.t1l.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view that shows prices with the ruble sign. It is a plain text view: the sign is part
 * of the text the bindings set.
 */
public class RubleFixTextView extends AppCompatTextView {

    public RubleFixTextView(@NonNull Context context) {
        super(context);
    }

    public RubleFixTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RubleFixTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
