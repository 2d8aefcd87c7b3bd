/*
 * Collects the subject names for one fixed student's class into sub_name when constructed. Three
 * queries run in order on the inherited stmt, each feeding the next: the student's class_id, that
 * class's category, then every subject in that category. Only the first row of the first two
 * results is read.
 */
package schoolmanagement;

import java.sql.SQLException;

public class UpdateMarks extends jdbc
{
    String query;
    int class_id,category;
    String sub_name[];

   UpdateMarks() throws ClassNotFoundException, SQLException
    {
        query="select class_id from student where std_id=110001";
        rs=stmt.executeQuery(query);
        rs.next();
        class_id=rs.getInt("class_id");
        
        query="select category from class where class_id="+class_id;
        rs=stmt.executeQuery(query);
        rs.next();
        category=rs.getInt("category");
        
        query="select * from subject where category="+category;
        rs=stmt.executeQuery(query);
        // The array starts with room for ten subject names and grows by one for each further
        // matching subject.
        sub_name=new String[10];
        // i counts the names stored; with fewer than ten subjects the rest stay null, e.g. six
        // subjects leave slots 6 to 9 null.
        int i=0;
        while(rs.next())
        {
            if(i==sub_name.length)
                sub_name=java.util.Arrays.copyOf(sub_name, i+1);
            sub_name[i]=rs.getString("sub_name");
            System.out.print(sub_name[i]);
            i++;
        }

    }
    
    
}
