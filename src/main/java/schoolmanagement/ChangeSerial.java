/*
 * Writes a random double from 11 up to (not including) 1001 into the rand column of exp row 5.
 */
package schoolmanagement;

import java.io.IOException;
import java.sql.SQLException;

public class ChangeSerial extends jdbc 
	{
	   String query="update exp set rand="+(10 + (Math.random() * 990) + 1)+" where id=5";
	   ChangeSerial()throws ClassNotFoundException,SQLException,IOException
	   {
			stmt.execute(query);
	   }
	   
	}
