package app.text.span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import kotlin.jvm.internal.Intrinsics;

public final class ExtraDescentSpan implements LineHeightSpan {
   public final int line;

   public ExtraDescentSpan(int line) {
      this.line = line;
   }

   @Override
   public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(fm, "fm");
      // Adds half of the font height to the descent where the span ends right after the given position.
      if (end == this.line + 1) {
         int descent = fm.descent;
         // Example: ascent -20 and descent 5 add 0.5 * 25 = 12.5, truncated to 12, so the descent
         // becomes 17.
         fm.descent = descent + (int) ((1.5F - 1) * (descent - fm.ascent));
      }

   }
}
