package gameplay.casinomobile.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the Context binding that is the activity owning the graph. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForActivity {
}
