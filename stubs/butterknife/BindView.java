// Stand-in for butterknife.BindView (ButterKnife 8.x annotation), which the served ButterKnife 7.0.1 lacks: only the members this app uses.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field to be bound to the view with the given id. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    int value();
}
