/*
 * Stands for androidx.transition's ViewUtilsBase (served, but package-private there, so
 * app.transition.ViewTransitionUtils can't reach it): the view helpers transitions use, through the
 * public View API. ViewTransitionImplApi29 hands them on to the platform's own.
 */
package app.transition;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

class ViewTransitionImpl {

    /**
     * Empty here, as is saveNonTransitionAlpha. androidx keeps the view's own alpha in a tag so
     * that transition alpha scales it, while here transition alpha is the plain view alpha.
     */
    void clearNonTransitionAlpha(View view) {
    }

    float getTransitionAlpha(View view) {
        return view.getAlpha();
    }

    void saveNonTransitionAlpha(View view) {
    }

    void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    void setTransitionAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    void setTransitionVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    void transformMatrixToGlobal(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            transformMatrixToGlobal(vp, matrix);
            matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix vm = view.getMatrix();
        if (!vm.isIdentity()) {
            matrix.preConcat(vm);
        }
    }

    void transformMatrixToLocal(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            transformMatrixToLocal(vp, matrix);
            matrix.postTranslate(vp.getScrollX(), vp.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix vm = view.getMatrix();
        if (!vm.isIdentity()) {
            Matrix inverted = new Matrix();
            if (vm.invert(inverted)) {
                matrix.postConcat(inverted);
            }
        }
    }
}
