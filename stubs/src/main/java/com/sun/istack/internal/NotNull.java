// Stand-in of the JDK 8 internal annotation that the plug-in's sources name; it carries no behaviour.
package com.sun.istack.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NotNull {
}
