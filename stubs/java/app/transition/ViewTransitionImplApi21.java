/*
 * Stands for androidx.transition's ViewUtilsApi21 (package-private there): at this level the helpers of
 * ViewTransitionImplApi19 serve.
 */
package app.transition;

class ViewTransitionImplApi21 extends ViewTransitionImplApi19 {
}
