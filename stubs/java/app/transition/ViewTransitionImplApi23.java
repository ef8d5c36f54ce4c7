/*
 * Stands for androidx.transition's ViewUtilsApi23 (package-private there): at this level the helpers of
 * ViewTransitionImplApi22 serve.
 */
package app.transition;

class ViewTransitionImplApi23 extends ViewTransitionImplApi22 {
}
