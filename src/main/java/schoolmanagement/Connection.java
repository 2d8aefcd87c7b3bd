/*
 * An empty class whose constructor declares checked exceptions but does nothing.
 */
package schoolmanagement;

import java.io.IOException;

public class Connection 
{
	Connection() throws IOException,NoSuchMethodException
	{
	}
}
