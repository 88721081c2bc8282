/*
 * Abstract data binding for the profile screen. Its public fields hold the included toolbar, the
 * two panel bindings, a barrier, a container and an overlay view. It also keeps three bound
 * variables: the items list, a checked-change listener and a LogoutViewModel. Subclasses implement
 * the setters, which store into the protected fields that their executeBindings reads later.
 */
package app.profile.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import databinding.CheckBoxesBinding;
import databinding.DishDetails;
import databinding.ToolbarBinding;

import java.util.List;

import ru.t1l.feature.profile.ui.LogoutViewModel;

public abstract class ProfileBindingBase extends ViewDataBinding {

  // views
  @NonNull
  public final ToolbarBinding transientToolbar;
  @NonNull
  public final Barrier barrier;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final DishDetails buttonsPanel;
  @NonNull
  public final CheckBoxesBinding twoButtonsPanel;
  @NonNull
  public final View overlay;

  // variables
  @Nullable
  protected List items;
  @Nullable
  protected CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
  /**
   * Source of the logout and orders LiveData. When it is null, the subclass treats both states as
   * absent.
   */
  @Nullable
  protected LogoutViewModel viewModel;

  protected ProfileBindingBase(Object bindingComponent, View root, int localFieldCount,
                               ToolbarBinding transientToolbar,
                               Barrier barrier,
                               FrameLayout container,
                               DishDetails buttonsPanel,
                               CheckBoxesBinding twoButtonsPanel,
                               View overlay) {
    super(bindingComponent, root, localFieldCount);
    this.transientToolbar = transientToolbar;
    this.barrier = barrier;
    this.container = container;
    this.buttonsPanel = buttonsPanel;
    this.twoButtonsPanel = twoButtonsPanel;
    this.overlay = overlay;
  }

  /**
   * In the shown subclass, each setter stores its value, sets its own dirty bit, notifies property
   * observers and requests a rebind.
   */
  public abstract void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener listener);

  public abstract void setItems(@Nullable List items);

  public abstract void setViewModel(@Nullable LogoutViewModel viewModel);
}
