/*
 * Contract for showing a date picker, where the listener passed to show receives the chosen date
 * or a dismissal.
 */
package feature.datepicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Date;

public interface DatePickerController {

  void show(FragmentManager fragmentManager, DatePickerListener listener,
      Date currentDate);

  void showIn(Fragment fragment);

  interface DatePickerListener {

    void onDateSelected(Date date);

    void onDismiss();
  }
}
