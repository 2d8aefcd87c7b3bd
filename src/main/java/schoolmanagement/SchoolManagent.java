/*
 * Declares an empty public class with no members.
 */
package schoolmanagement;

public class SchoolManagent {
}
