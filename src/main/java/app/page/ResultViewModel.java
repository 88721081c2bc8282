/*
 * Holds a MutableLiveData and hands it out typed as plain LiveData, so getData exposes no setter.
 */
package app.page;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ResultViewModel extends ViewModel {
   private final MutableLiveData mutableData = new MutableLiveData();
   private final LiveData data = mutableData;

   public final LiveData getData() {
      return this.data;
   }
}
