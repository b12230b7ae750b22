/*
 * Exercises TestAdapter against the bundled database under Robolectric. setUp opens a fresh
 * adapter with createDatabase().open() and tearDown closes whatever db holds. A test that reopens
 * must therefore assign the new adapter to db. The tests pin the bundled contents: eight
 * questions, three messages and three bookmarked topics. They also show that a later
 * createDatabase keeps rows written earlier, and check what each write and lookup call returns or
 * changes.
 */
package com.talritro.vbnetiqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TestAdapterTest {

	private TestAdapter db;

	@Before
	public void setUp() {
		db = new TestAdapter(RuntimeEnvironment.getApplication()).createDatabase().open();
	}

	@After
	public void tearDown() {
		db.close();
	}

	/**
	 * Builds a one-column ContentValues for the update and insert calls below.
	 */
	private static ContentValues values(String column, String value) {
		ContentValues cv = new ContentValues();
		cv.put(column, value);
		return cv;
	}

	@Test
	public void firstStartCopiesTheBundledDatabaseAndReadsItsLists() {
		assertEquals(8, db.getQuestions().size());
		assertEquals(8, db.getAnswers().size());
		assertEquals("What does the Option Strict statement do?", db.getQuestions().get(2));
		assertTrue(db.getAnswers().get(2).startsWith("Option Strict On forbids"));
		assertEquals(Arrays.asList("Passing arguments", "Compiler options", "Exceptions"), db.getBookMarked());
		assertEquals(3, db.getMessages().size());
		assertEquals("Keep practising every day.", db.getMessages().get(0));
	}

	@Test
	public void laterStartKeepsTheCopyAndWhatWasWritten() {
		// The four values pair by position with the four column names, in the table named last.
		db.insert(new String[] {"What is LINQ?", "A query syntax.", "LINQ", "0"},
				new String[] {"Quetions", "Answers", "Message", "IsFav"}, "QuestionSet");
		// Closing first means the reopen goes through createDatabase with the file already
		// present, so the copy is skipped.
		db.close();

		db = new TestAdapter(RuntimeEnvironment.getApplication()).createDatabase().open();
		// The eight bundled questions plus one insert give 9 questions, with the new question last
		// at index 8.
		assertEquals(9, db.getQuestions().size());
		assertEquals("What is LINQ?", db.getQuestions().get(8));
	}

	@Test
	public void writesAndLookUpsReturnWhatTheyChanged() {
		// The return value is 4 here, one past the three bundled messages.
		assertEquals(4, db.insert(new String[] {"one"}, new String[] {"Message"}, "Messages"));
		db.insertValues(values("Message", "two"), "Messages");
		db.masterSync("Messages", new String[] {"Message"}, new String[] {"three"});
		// fetchvalue takes the table, the key value, the column to match and the column to return.
		assertEquals("two", db.fetchvalue("Messages", "two", "Message", "Message"));
		assertEquals("three", db.fetchvalue("Messages", "three", "Message", "Message"));

		db.updatevalues("Messages", values("Message", "uno"), "Message", "one");
		assertEquals("uno", db.fetchvalue("Messages", "uno", "Message", "Message"));
		// A lookup that matches no row returns an empty string, not null.
		assertEquals("", db.fetchvalue("Messages", "one", "Message", "Message"));

		// upMaster returns the number of rows it changed: 1 when "two" is renamed to "dos", and 0
		// when the key is absent.
		assertEquals(1, db.upMaster("Messages", new String[] {"Message"}, new String[] {"dos"}, "two", "Message"));
		assertEquals(0, db.upMaster("Messages", new String[] {"Message"}, new String[] {"x"}, "absent", "Message"));
		assertEquals(1, db.delMaster("Messages", "dos", "Message"));
		// Deleting the same key again returns 0 because the row is already gone.
		assertEquals(0, db.delMaster("Messages", "dos", "Message"));
		assertEquals("", db.fetchvalue("Messages", "dos", "Message", "Message"));

		// The ? in the where clause is bound from the array, so only rows whose Message is "Types"
		// are marked.
		db.updateWithCondition("QuestionSet", values("IsFav", "1"), "Message=?", new String[] {"Types"});
		assertTrue(db.getBookMarked().contains("Types"));
		// With no condition, updateM sets IsFav to 0 on every row, which empties the bookmark
		// list.
		db.updateM("QuestionSet", new String[] {"IsFav"}, new String[] {"0"});
		assertEquals(0, db.getBookMarked().size());
	}

	@Test
	public void fixedTableCallsChangeTheRowsTheyName() {
		// This overload takes the values, then the form number, then the table, an order unlike
		// the four-argument call above.
		db.updatevalues(values("LMD", "changed"), "F002", "lnt_data_table");
		assertEquals("changed", db.fetchvalue("lnt_data_table", "F002", "app_formno", "LMD"));
		assertNotEquals("changed", db.fetchvalue("lnt_data_table", "F001", "app_formno", "LMD"));

		// SchemeCode's largest rowid is 1: only the first row's LMD is stamped.
		db.updateDate("lnt_data_table");
		String stamped = db.fetchvalue("lnt_data_table", "F001", "app_formno", "LMD");
		assertTrue(stamped, stamped.matches("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}:\\d{2}"));
		// The matched date part is checked against today's local date in the same pattern.
		assertTrue(stamped.startsWith(new SimpleDateFormat("yyyy/MM/dd").format(new Date())));
		assertEquals("changed", db.fetchvalue("lnt_data_table", "F002", "app_formno", "LMD"));

		// Given only values, updateValues changes every row of lnt_data_table, so both form
		// numbers read "all".
		db.updateValues(values("LMD", "all"));
		assertEquals("all", db.fetchvalue("lnt_data_table", "F001", "app_formno", "LMD"));
		assertEquals("all", db.fetchvalue("lnt_data_table", "F002", "app_formno", "LMD"));
	}
}
