/*
 * Stands for androidx.transition's ViewUtilsApi29 (package-private there): from API 29 the platform's
 * own View methods do the work.
 */
package app.transition;

import android.graphics.Matrix;
import android.view.View;

class ViewTransitionImplApi29 extends ViewTransitionImplApi23 {

    @Override
    float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
