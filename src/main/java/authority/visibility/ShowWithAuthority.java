/*
 * Runtime field annotation listing authorities and the id of a menu item or view whose visibility
 * AuthorityMenuBinder sets from them.
 */
package authority.visibility;

import com.renlavel.gps.tracker.enums.Authorities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ShowWithAuthority {
    Authorities[] authorities();
    int id() default 0;
}
