/*
 * Stands for androidx.transition's ViewUtilsApi22 (package-private there): at this level the helpers of
 * ViewTransitionImplApi21 serve.
 */
package app.transition;

class ViewTransitionImplApi22 extends ViewTransitionImplApi21 {
}
