/*
 * Runs small JSON scripts through Interpreter with every command registered and checks the values
 * the commands leave in serviceVariables, the $S slots in order ($S0 is element 0), alongside what
 * run() returns. script() builds the interpreter from a script whose double quotes are written as
 * single quotes. run() executes it with the given arguments, which the script reads as $P0, $P1
 * and so on, requires a null result, and returns serviceVariables. Tests that expect failure call
 * script(...).run() directly and check either the returned error or the exception thrown.
 */
package vm.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import sdk.connect.core.error.ScriptError;
import sdk.connect.core.vm.Interpreter;
import sdk.connect.core.vm.commands.auth.RedirectReceiver;

public class ScriptRunTest {

    // A script with ' for " and all commands registered, as a service is loaded
    private static Interpreter script(String json) {
        // Every single quote is swapped, so a script written here can never hold a literal '
        // character.
        return new Interpreter(json.replace('\'', '"'), new AwaitCodeRedirectCommand(), new CallFuncCommand(),
                new CloneCommand(), new CreateCommand(), new DeleteCommand(), new GetCommand(), new GetMimeTypeCommand(),
                new IfEqualCommand(), new IfGreaterCommand(), new IfGreaterOrEqualCommand(), new IfLessCommand(),
                new IfLessOrEqualCommand(), new IfNotEqualCommand(), new JumpRelCommand(), new PullCommand(),
                new PushCommand(), new ReturnCommand(), new SetCommand(), new SizeCommand(), new ThrowErrorCommand(),
                new TypeOfCommand());
    }

    private static List<Object> run(String json, Object... args) throws Exception {
        Interpreter interpreter = script(json);
        // A null result means no script error; a script ending in throwError fails here instead of
        // yielding partial variables.
        assertNull(interpreter.run(args));
        return interpreter.serviceVariables;
    }

    @Test
    public void setGetAndDeleteReachVariablesAndNestedKeys() throws Exception {
        // '$L1.0' reads index 0 of the array, so $S2 is 'x'. Deleting key name leaves $L0 an empty
        // map, which equals an empty TreeMap, and deleting $L1 itself leaves null.
        List<Object> s = run("{'main':[['create','$L0','Object'],['set','$L0.name','a'],['set','$L1',['x','y']],"
                + "['get','$S0','$L0','name'],['get','$S1','$L1',1],['set','$S2','$L1.0'],"
                + "['delete','$L0','name'],['set','$S3','$L0'],['delete','$L1'],['set','$S4','$L1']]}");
        assertEquals(Arrays.asList("a", "y", "x", new java.util.TreeMap<>(), null), s);
    }

    @Test
    public void pushPullAndSizeWorkOnArraysObjectsAndStrings() throws Exception {
        // Push on an object stores the value under key '0'. Push on the string 'ab' appends 'c'.
        // Pull then removes the last character and returns its char code as a long (99 for 'c'),
        // leaving 'ab'.
        List<Object> s = run("{'main':[['create','$L0','Array',1,2],['push','$L0',3],['size','$S0','$L0'],"
                + "['pull','$S1','$L0'],['size','$S2','$L0'],['create','$L1','Object'],['push','$L1','v'],"
                + "['get','$S3','$L1','0'],['set','$L2','ab'],['push','$L2','c'],['pull','$S4','$L2'],['set','$S5','$L2']]}");
        assertEquals(Arrays.asList(3L, 3L, 2L, "v", (long) 'c', "ab"), s);
    }

    @Test
    public void createMakesEachTypeAndRefusesBadNumbers() throws Exception {
        // String joins its arguments ('a',1 gives 'a1'). Number keeps a whole value as Long (2L)
        // and others as Double (2.5), and with no argument it gives 0.0.
        List<Object> s = run("{'main':[['create','$S0','String','a',1],['create','$S1','Number',2],"
                + "['create','$S2','Number',2.5],['create','$S3','Number'],['create','$S4','Array','a','b']]}");
        assertEquals(Arrays.asList("a1", 2L, 2.5, 0.0, Arrays.asList("a", "b")), s);
        // A Label from a string keeps that text; from a number it gets '#' in front (2 gives
        // '#2').
        List<Object> labels = run("{'main':[['create','$S0','Label','a'],['create','$S1','Label',2]]}");
        assertEquals("a", ((com.cloudrail.si.types.Label) labels.get(0)).text);
        assertEquals("#2", ((com.cloudrail.si.types.Label) labels.get(1)).text);
        // Number takes at most one numeric argument and Object takes none; these throw
        // IllegalArgumentException rather than returning a script error.
        assertThrows(IllegalArgumentException.class, () -> script("{'main':[['create','$L0','Number',1,2]]}").run());
        assertThrows(IllegalArgumentException.class, () -> script("{'main':[['create','$L0','Number','x']]}").run());
        assertThrows(IllegalArgumentException.class, () -> script("{'main':[['create','$L0','Object',1]]}").run());
    }

    @Test
    public void cloneCopiesWithCloneOrCopyConstructor() throws Exception {
        // $S0 is cloned before 2 is pushed and stays [1], so the clone is a separate list. A
        // string clones to an equal string, and the number 1 throws ClassNotFoundException.
        List<Object> s = run("{'main':[['create','$L0','Array',1],['clone','$S0','$L0'],['push','$L0',2],"
                + "['clone','$S1','abc']]}");
        assertEquals(Arrays.asList(Arrays.asList(1L), "abc"), s);
        assertThrows(ClassNotFoundException.class, () -> script("{'main':[['clone','$L0',1]]}").run());
    }

    @Test
    public void typeOfNamesEachKind() throws Exception {
        // $P0 is the byte[] run argument, which typeOf names Data.
        List<Object> s = run("{'main':[['set','$L0',[]],['typeOf','$S0','$L0'],['create','$L0','Object'],"
                + "['typeOf','$S1','$L0'],['set','$L0','a'],['typeOf','$S2','$L0'],['set','$L0',1.5],"
                + "['typeOf','$S3','$L0'],['typeOf','$S4','$P0'],['set','$L0',true],['typeOf','$S5','$L0']]}", new byte[1]);
        assertEquals(Arrays.asList("Array", "Object", "String", "Number", "Data", "Boolean"), s);
    }

    @Test
    public void ifCommandsRunOrSkipTheirBranchAndJumpRelLoops() throws Exception {
        // A failing comparison skips the next n commands, and a holding one lets them run. 1==1.0
        // holds, so 'a' is pushed; 'x'!='x' fails, so 'b' is skipped; this gives 'ace'. jumpRel
        // counts from the command after it: 1 skips 'g', and -4 goes back to the size command,
        // looping until $L0 is 'xxx'.
        List<Object> s = run("{'main':[['set','$S0',''],"
                + "['if==than',1,1.0,1],['push','$S0','a'],['if!=than','x','x',1],['push','$S0','b'],"
                + "['if>than',2,1,1],['push','$S0','c'],['if>=than',1,2,1],['push','$S0','d'],"
                + "['if<than','a','b',1],['push','$S0','e'],['if<=than',3,2.5,1],['push','$S0','f'],"
                + "['jumpRel',1],['push','$S0','g'],"
                + "['set','$L0',''],['size','$L1','$L0'],['if<than','$L1',3,2],['push','$L0','x'],['jumpRel',-4],"
                + "['set','$S1','$L0']]}");
        assertEquals(Arrays.asList("ace", "xxx"), s);
        // Comparing a string with a number throws, and the message names the command.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> script("{'main':[['if<than','a',1,1]]}").run());
        assertTrue(e.getMessage().contains("if<than"));
    }

    @Test
    public void callFuncPassesArgumentsAndReturnEndsTheFunction() throws Exception {
        // $L0 is local to each function, so f setting it to 'f' leaves main's 'm'. $S slots are
        // shared. The unset $L1 arrives as null in $P1, and return ends f before 'never' is
        // stored.
        List<Object> s = run("{'main':[['set','$L0','m'],['callFunc','f','a','$L1'],['set','$S2','$L0']],"
                + "'f':[['set','$L0','f'],['set','$S0','$P0'],['set','$S1','$P1'],['return'],['set','$S0','never']]}");
        assertEquals(Arrays.asList("a", null, "m"), s);
    }

    @Test
    public void throwErrorStopsTheRun() throws Exception {
        // throwError inside a called function ends the whole run. run() returns the message,
        // main's later set never runs, and serviceVariables stays empty. Without a message, run()
        // returns a ScriptError.
        Interpreter interpreter = script("{'main':[['callFunc','f'],['set','$S0',1]],'f':[['throwError','boom']]}");
        assertEquals("boom", interpreter.run());
        assertTrue(interpreter.serviceVariables.isEmpty());
        assertTrue(script("{'main':[['throwError']]}").run() instanceof ScriptError);
    }

    @Test
    public void getMimeTypeLooksUpTheExtension() throws Exception {
        List<Object> s = run("{'main':[['getMimeType','$S0','pdf'],['getMimeType','$S1','png'],"
                + "['getMimeType','$S2','nosuchext']]}");
        assertEquals(Arrays.asList("application/pdf", "image/png", null), s);
    }

    @Test
    public void awaitCodeRedirectReadsTheRedirectOrCancels() throws Exception {
        List<String> seen = new ArrayList<>();
        // The receiver gets the login URL and a state string. The code parameter of the URL it
        // returns is decoded ('a%20b' becomes 'a b'). With the list argument, $S1 instead gets a
        // map of the query values, from which state is read.
        Interpreter interpreter = script("{'main':[['awaitCodeRedirect','$S0','https://auth.test/login'],"
                + "['set','$L0',['code']],['awaitCodeRedirect','$S1','https://auth.test/login','$L0']]}");
        interpreter.dependencies.put("redirectReceiver", (RedirectReceiver) (url, state) -> {
            seen.add(url);
            seen.add(state);
            return "https://app.test/done?code=a%20b&state=s1";
        });
        assertNull(interpreter.run());
        assertEquals("a b", interpreter.serviceVariables.get(0));
        assertEquals("s1", ((Map<?, ?>) interpreter.serviceVariables.get(1)).get("state"));
        assertEquals("https://auth.test/login", seen.get(0));
        // The state passed on the second call (seen index 3) holds the text ["main"].
        assertTrue(seen.get(3).contains("[\"main\"]"));

        Interpreter cancelled = script("{'main':[['awaitCodeRedirect','$S0','https://auth.test/login']]}");
        // A receiver that returns null counts as cancellation, and run() returns a ScriptError
        // with this message.
        cancelled.dependencies.put("redirectReceiver", (RedirectReceiver) (url, state) -> null);
        assertEquals("Authentication was cancelled", ((ScriptError) cancelled.run()).getMessage());
    }
}
