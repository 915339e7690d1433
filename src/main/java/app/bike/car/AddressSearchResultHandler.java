/*
 * Callback run with the spots an address search found. It hands the list to the view model, logs
 * the count and elapsed time, clears the searching flag, then notifies the navigator helper.
 */
package app.bike.car;

import android.os.SystemClock;

import com.sysazo.local.bike.data.Spot;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

// 住所検索の結果を受け取り、ViewModelに反映する
public final class AddressSearchResultHandler implements Function1 {

    public final AddressSearchViewModel viewModel;
    public final long startTime;

    public AddressSearchResultHandler(long startTime, AddressSearchViewModel viewModel) {
        this.viewModel = viewModel;
        this.startTime = startTime;
    }

    @Override
    public Object invoke(Object o) {
        List<Spot> list = (List<Spot>) o;
        viewModel.setResults(list);

        Timber.Forest.tag("AddressSearchViewModel");
        // Elapsed time subtracts startTime from elapsedRealtime, so startTime must come from the
        // same clock; a start of 1000 and a finish of 1250 logs 250ms.
        Timber.Forest.d(("finished the address search. count=%d elapsed=%dms"), list.size(), SystemClock.elapsedRealtime() - startTime);
        viewModel.setSearching(false);
        viewModel.getNavigatorHelper().notifyChanged();
        return Unit.INSTANCE;
    }
}
