/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zx.base.widget;

class WidgetPlaceholder {
}
