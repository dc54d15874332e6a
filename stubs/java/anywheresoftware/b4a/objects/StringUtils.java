// Replacement for the B4A runtime's StringUtils: text measuring with android.text.StaticLayout.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {
    /** Height in pixels that the text needs in the label at its width, font and padding. */
    public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
        ViewGroup.LayoutParams lp = label.getLayoutParams();
        int width = lp != null && lp.width > 0 ? lp.width : label.getWidth();
        width = Math.max(1, width - label.getPaddingLeft() - label.getPaddingRight());
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(label.getLineSpacingExtra(), label.getLineSpacingMultiplier())
                .setIncludePad(label.getIncludeFontPadding())
                .build();
        return layout.getHeight() + label.getPaddingTop() + label.getPaddingBottom();
    }
}
