/*
 * Declares an empty public class FeesTwoMonth with no fields or methods.
 */
package schoolmanagement;

public class FeesTwoMonth {
    
}
