package com.sysazo.local.bike.infra.database.garage;

import androidx.sqlite.SQLiteConnection;

import com.sysazo.local.bike.presentation.mypage.mainbike.MainBikeUiModel;
import com.sysazo.local.bike.presentation.mypage.mainbike.compose.MainBikeRegisterScreenKt;

import kotlin.jvm.functions.Function1;

// One class backs two unrelated functions; id picks which one runs.
public final class GarageDaoSwitchAdapter implements Function1 {
  public final int id;

  public GarageDaoSwitchAdapter(final int id) {
    this.id = id;
  }

  @Override
  public final Object invoke(Object switchArg) {
    // Only id 0 treats the argument as SQLiteConnection. Every other id falls to default.
    switch (id) {
      case 0: {
        return GarageDao_Impl.readMainBikeObserved(
            ((SQLiteConnection) switchArg)
        );
      }
      // Any nonzero id lands here, so the argument must then be a MainBikeUiModel, or the cast
      // throws.
      default: {
        return MainBikeRegisterScreenKt.emptySetMainClick((MainBikeUiModel) switchArg);
      }
    }
  }

}
