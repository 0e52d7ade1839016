/*
 * Declares only an empty final class, with no fields or methods.
 */
package com.syneno.slideshow.common;

public final class MyApplication_ComponentTreeDeps {

}
