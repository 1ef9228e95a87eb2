/* Stand-in for jianxi-expression (com.mabeijianxi, not served by Maven Central): only the click
 * callbacks the expression grid reports to its host; the grid itself is not used by the app. */
package com.mabeijianxi.jianxiexpression;

import android.view.View;

public final class ExpressionGridFragment {

    private ExpressionGridFragment() {
    }

    public interface ExpressionClickListener {
        void expressionClick(String str);
    }

    public interface ExpressionDeleteClickListener {
        void expressionDeleteClick(View v);
    }
}
