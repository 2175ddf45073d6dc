/*
 * Which top corner of a NumberLabel its anchor point pins; the label hangs below it.
 */
package app.ui.widget;

/**
 * The corner of a label that its position names.
 */
public enum Corner {
    TOP_LEFT,
    TOP_RIGHT
}
