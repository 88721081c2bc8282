/*
 * Abstract data binding base for the code entry layout. It keeps public references to the back
 * button, the code layout, two guidelines, the title text, the number pad and the toolbar. It also
 * holds a CodeViewModel that the subclass stores through setViewModel and reads when it rebinds.
 */
package databinding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.t1l.codelayout.CodeLayout;
import ru.t1l.feature.login.ui.code.CodeViewModel;
import ru.t1l.numberpad.NumberPad;

public abstract class CodeFragmentBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final CodeLayout codeLayout;

  public final Guideline guidelineTop;

  public final TextView titleText;

  public final Guideline guidelineBottom;

  public final NumberPad numberPad;

  public final Toolbar toolbar;

  protected CodeViewModel mViewModel;

  /**
   * The subclass casts the view arguments from its mapped bindings array before passing them in,
   * and this constructor only stores them.
   */
  protected CodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, CodeLayout codeLayout, Guideline guidelineTop, TextView titleText,
      Guideline guidelineBottom, NumberPad numberPad, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.codeLayout = codeLayout;
    this.guidelineTop = guidelineTop;
    this.titleText = titleText;
    this.guidelineBottom = guidelineBottom;
    this.numberPad = numberPad;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(CodeViewModel viewModel);
}
