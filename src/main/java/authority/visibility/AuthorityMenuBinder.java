/*
 * Shows or hides menu items and views according to the authorities stored in AppPreferences. By
 * reflection it reads each declared field of a target object for ShowWithAuthority and
 * ShowWithoutAuthority, finds the menu item or view whose id the annotation names, and sets its
 * visibility from the check matching that annotation. The granted set is loaded at the start of
 * each bind, and if it is null nothing is changed. Companion.applyToActivity chooses between
 * binding a menu and binding a view from which arguments are null.
 */
package authority.visibility;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.lang.reflect.Field;
import java.util.Set;

import app.login.AppPreferences;

import kotlin.text.StringsKt;

public final class AuthorityMenuBinder {
    /**
     * Filled from AppPreferences at the start of bindMenu or bindView and read by both visibility
     * checks; it holds nothing before a bind.
     */
    private Set<String> grantedAuthorities;

    /**
     * An empty authority list leaves the element shown. Any listed authority without "_NO_" that is
     * absent from the granted set returns false at once.
     */
    private boolean isVisibleWithoutAuthority(ShowWithoutAuthority prohibition) {
        // Stays true; every false result comes from an early return inside the loop.
        boolean allAreNo = true;
        for (int i = 0, n = prohibition.authorities().length; i < n; i++) {
            String findingRole = prohibition.authorities()[i].toString();
            // The match is case-sensitive. A "_NO_" authority hides the element when it is
            // granted: listed X_NO_Y with granted {X_NO_Y} gives false, while granted {} lets the
            // loop go on.
            if (StringsKt.contains(findingRole, "_NO_", false)) {
                if (this.grantedAuthorities != null) {
                    if (this.grantedAuthorities.contains(findingRole)) {
                        return false;
                    }
                }
            } else if (this.grantedAuthorities != null &&
                    !this.grantedAuthorities.contains(findingRole)) {
                return false;
            }
        }
        return allAreNo;
    }

    /**
     * Returns false as soon as any listed authority's string form is in the granted set, and true
     * when none is or the list is empty; listed {A, B} with granted {B} gives false, with granted
     * {C} gives true.
     */
    private boolean isVisibleWithAuthority(ShowWithAuthority showWithAuthority) {
        boolean allAreEmpty = true;
        for (int i = 0, n = showWithAuthority.authorities().length; i < n; i++) {
            String findingRole = showWithAuthority.authorities()[i].toString();
            if (this.grantedAuthorities != null &&
                    this.grantedAuthorities.contains(findingRole)) {
                return false;
            }
        }
        return allAreEmpty;
    }

    private void bindMenu(Object target, Menu menu) {
        Class<?> clss = target.getClass();
        // Reloaded on every bind so a change in the stored authorities is picked up; a null set
        // returns before any item is touched, leaving every item as it was.
        this.grantedAuthorities = AppPreferences.Companion.getAuthorities();
        if (this.grantedAuthorities == null) {
            return;
        }

        // getDeclaredFields covers the target's own class only, not inherited fields. A field may
        // carry both annotations; the ShowWithoutAuthority result is applied second and wins when
        // both name the same id.
        for (Field field : clss.getDeclaredFields()) {
            ShowWithAuthority showWithAuthority = field.getAnnotation(ShowWithAuthority.class);
            ShowWithoutAuthority hideWithAuthority = field.getAnnotation(ShowWithoutAuthority.class);

            if (showWithAuthority != null) setMenuItemVisible(menu.findItem(showWithAuthority.id()), isVisibleWithAuthority(showWithAuthority));
            if (hideWithAuthority != null) setMenuItemVisible(menu.findItem(hideWithAuthority.id()), isVisibleWithoutAuthority(hideWithAuthority));
        }
    }

    /**
     * A missing item, such as one looked up with the default id 0 that findItem cannot find, comes
     * back null and is skipped.
     */
    private void setMenuItemVisible(MenuItem item, boolean visible) {
        if (item != null && visible) { item.setVisible(true); }
        else if (item != null) { item.setVisible(false); }
    }

    /**
     * Hidden views use GONE, so they give up their layout space rather than just turning
     * invisible.
     */
    private void setViewVisible(View view, boolean visible) {
        if (view != null && visible) { view.setVisibility(View.VISIBLE); }
        else if (view != null) { view.setVisibility(View.GONE); }
    }

    private void bindView(Object target, View view) {
        this.grantedAuthorities = AppPreferences.Companion.getAuthorities();
        if (this.grantedAuthorities == null) {
            return;
        }
        Class<?> clss = target.getClass();
        Field[] fields = clss.getDeclaredFields();
        for (Field field : fields) {
            ShowWithAuthority showWithAuthority = field.getAnnotation(ShowWithAuthority.class);
            ShowWithoutAuthority hideWithAuthority = field.getAnnotation(ShowWithoutAuthority.class);
            if (showWithAuthority != null) setViewVisible(view.findViewById(showWithAuthority.id()), isVisibleWithAuthority(showWithAuthority));
            if (hideWithAuthority != null) setViewVisible(view.findViewById(hideWithAuthority.id()), isVisibleWithoutAuthority(hideWithAuthority));
        }
    }

    /**
     * Each entry point builds a fresh binder, so no granted set is kept between calls.
     */
    public static final class Companion {
        private Companion() { }
        /**
         * Both null binds the activity's decor view; menu only binds the menu; view only binds
         * that view; when both are given it returns without binding anything.
         */
        public void applyToActivity(Activity target, View view, Menu menu) {
            AuthorityMenuBinder aMB = new AuthorityMenuBinder();
            if (view == null && menu == null) {
                view = target.getWindow().getDecorView();
            } else if (menu != null && view == null) {
                aMB.bindMenu(target, menu);
                return;
            } else if (view != null && menu != null) {
                return;
            }
            aMB.bindView(target, view);
        }
        /**
         * Accepts any target object, not only an activity; that object's declared fields drive the
         * lookups in the given view.
         */
        public void applyToView(Object target, View view) {
            new AuthorityMenuBinder().bindView(target, view);
        }
    }
    public static final Companion Companion = new Companion();

    public static void applyToActivity(Activity target, View view, Menu menu) { Companion.applyToActivity(target, view, menu); }
}
