/*
 * Stands for androidx.transition's WindowIdImpl (package-private there): which window a view is in,
 * equal for views of one window.
 */
package app.transition;

interface WindowIdHandle {
}
