package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.map.ui2.SpotTitleViewModel;
import app.ui.CopyrightBannerKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentRenderer implements Function2 {
   public final int mode;
   public final Modifier modifier;
   public final Object content;

   public TextContentRenderer(final SpotTitleViewModel content, final Modifier modifier, final int changed) {
      this.mode = 1;
      this.content = content;
      this.modifier = modifier;
   }

   public TextContentRenderer(final int changed, final Modifier modifier, final String content) {
      this.mode = 0;
      this.modifier = modifier;
      this.content = content;
   }

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      switch(this.mode){
         case 1:{

            ((Integer)changedArg).intValue();
            // Flags here are the fixed value 1 run through updateChangedFlags, not derived from
            // any constructor argument.
            final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            CopyrightBannerKt.CopyrightBanner((SpotTitleViewModel)this.content, this.modifier, (Composer)composerArg, changedFlags);
            return Unit.INSTANCE;
         }
         default:{

            // Mode 0 passes fixed flags 7, never reads the second argument, and gives ShadowedText
            // the flags and composer before the modifier and text.
            final int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(7);
            ShadowedTextKt.ShadowedText(changedFlags2, (Composer)composerArg, this.modifier, (String)this.content);
            return Unit.INSTANCE;
         }
      }
   }
}
