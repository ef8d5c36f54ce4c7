/*
 * Stands for androidx.transition's ViewUtilsApi19 (package-private there): at this level the helpers of
 * ViewTransitionImpl serve.
 */
package app.transition;

class ViewTransitionImplApi19 extends ViewTransitionImpl {
}
