// Stand-in for the connector SDK's script interpreter. A service script is JSON: functions of
// command lines, e.g. {"main":[["set","$L0",1],["callFunc","f","$L0"]],"f":[...]}; an argument
// "$L0" is a Reference. Each call level has its locals (L), parameters (P) and program counter;
// service variables (S) are shared. Commands are registered by their names.
package sdk.connect.core.vm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import sdk.connect.core.vm.commands.util.json.parser.JsonParser;

public class Interpreter {
    public List<List<Object>> localVariables = new ArrayList<List<Object>>();
    public List<List<Object>> parameters = new ArrayList<List<Object>>();
    public List<Object> serviceVariables = new ArrayList<Object>();
    public List<String> functionStack = new ArrayList<String>();
    public List<Integer> programCounters = new ArrayList<Integer>();
    public Object error;
    public Map<String, Object> dependencies = new HashMap<String, Object>();

    private final Map<String, Command> commands = new HashMap<String, Command>();
    private final Map<String, List<Object[]>> functions = new HashMap<String, List<Object[]>>();

    public Interpreter(String script, Command... commands) {
        for (Command command : commands)
            this.commands.put(command.getName(), command);
        Map<String, Object> json = (Map<String, Object>) new JsonParser().parse(script, null);
        for (Map.Entry<String, Object> function : json.entrySet()) {
            List<Object[]> lines = new ArrayList<Object[]>();
            for (Object line : (List<Object>) function.getValue()) {
                Object[] parts = ((List<Object>) line).toArray();
                for (int i = 1; i < parts.length; i++)
                    if (parts[i] instanceof String && ((String) parts[i]).startsWith("$"))
                        parts[i] = new Reference(((String) parts[i]).substring(1));
                lines.add(parts);
            }
            functions.put(function.getKey(), lines);
        }
    }

    // Runs "main" with args as its parameters until it ends or the script sets an error; returns that error
    public Object run(Object... args) throws Exception {
        callFunction("main", -1);
        currentVariables().addAll(Arrays.asList(args));
        while (!programCounters.isEmpty() && error == null) {
            int level = programCounters.size() - 1;
            List<Object[]> lines = functions.get(functionStack.get(level));
            int counter = programCounters.get(level);
            if (counter >= lines.size() - 1) {
                // the function's end, or a return: back to the caller
                functionStack.remove(level);
                programCounters.remove(level);
                localVariables.remove(level);
                parameters.remove(level);
                continue;
            }
            programCounters.set(level, ++counter);
            Object[] line = lines.get(counter);
            Command command = commands.get(line[0]);
            if (command == null)
                throw new IllegalArgumentException("Unknown command: " + line[0]);
            command.execute(this, Arrays.copyOfRange(line, 1, line.length));
        }
        return error;
    }

    // Starts a new call level in function name; counter is its position before the next line to run
    public void callFunction(String name, int counter) {
        if (!functions.containsKey(name))
            throw new IllegalArgumentException("Unknown function: " + name);
        functionStack.add(name);
        programCounters.add(counter);
        localVariables.add(new ArrayList<Object>());
        parameters.add(new ArrayList<Object>());
    }

    // The parameters of the current call level
    public List<Object> currentVariables() {
        return parameters.get(parameters.size() - 1);
    }

    public void jumpRelative(int lines) {
        int level = programCounters.size() - 1;
        programCounters.set(level, programCounters.get(level) + lines);
    }

    public List<Object> pathOf(Reference reference) {
        return new ArrayList<Object>(reference.path);
    }

    public Object resolve(Reference reference) {
        return getAtPath(pathOf(reference));
    }

    public void assign(Reference reference, Object value) {
        setAtPath(pathOf(reference), value, localVariables.size() - 1);
    }

    public Object getAtPath(List<Object> path) {
        Object value = scope(path.get(0), localVariables.size() - 1);
        for (Object key : path.subList(1, path.size()))
            value = child(value, key);
        return value;
    }

    // Sets the value at path in call level's scope; a list grows to take the index
    public void setAtPath(List<Object> path, Object value, int level) {
        Object container = scope(path.get(0), level);
        for (Object key : path.subList(1, path.size() - 1))
            container = child(container, key);
        Object key = path.get(path.size() - 1);
        if (container instanceof List) {
            List<Object> list = (List<Object>) container;
            int index = index(key);
            while (list.size() <= index)
                list.add(null);
            list.set(index, value);
        } else if (container instanceof Map)
            ((Map<String, Object>) container).put(String.valueOf(key), value);
        else
            throw new IllegalArgumentException("Can't set '" + key + "' in " + container);
    }

    // Removes the entry at path (keys below container)
    public void deleteAtPath(Object container, List<Object> path) {
        for (Object key : path.subList(0, path.size() - 1))
            container = child(container, key);
        Object key = path.get(path.size() - 1);
        if (container instanceof List)
            ((List<Object>) container).remove(index(key));
        else if (container instanceof Map)
            ((Map<String, Object>) container).remove(String.valueOf(key));
        else
            throw new IllegalArgumentException("Can't delete '" + key + "' in " + container);
    }

    // Orders two numbers by value or two strings; other pairs are an error of the command
    public int compare(Object a, Object b, String command) {
        a = a instanceof Reference ? resolve((Reference) a) : a;
        b = b instanceof Reference ? resolve((Reference) b) : b;
        if (a instanceof Long && b instanceof Long)
            return Long.compare((Long) a, (Long) b);
        if (a instanceof Number && b instanceof Number)
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String && b instanceof String)
            return ((String) a).compareTo((String) b);
        throw new IllegalArgumentException("command: " + command + " can't compare " + a + " with " + b);
    }

    // 0 when a equals b (numbers by value); strict makes values of different types an error
    public int compareEquality(Object a, Object b, String command, boolean strict) {
        a = a instanceof Reference ? resolve((Reference) a) : a;
        b = b instanceof Reference ? resolve((Reference) b) : b;
        if (a instanceof Number && b instanceof Number)
            return compare(a, b, command);
        if (strict && a != null && b != null && a.getClass() != b.getClass())
            throw new IllegalArgumentException("command: " + command + " can't compare " + a + " with " + b);
        return Objects.equals(a, b) ? 0 : 1;
    }

    // A copy of the state in plain JSON values (byte arrays as Base64) to resume the script with
    public Object encodeState(Object value) {
        if (value instanceof List) {
            List<Object> copy = new ArrayList<Object>();
            for (Object item : (List<Object>) value)
                copy.add(encodeState(item));
            return copy;
        }
        if (value instanceof Map) {
            Map<String, Object> copy = new TreeMap<String, Object>();
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet())
                copy.put(String.valueOf(entry.getKey()), encodeState(entry.getValue()));
            return copy;
        }
        if (value instanceof byte[])
            return Base64.getEncoder().encodeToString((byte[]) value);
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean)
            return value;
        throw new IllegalArgumentException("Can't keep a " + value.getClass().getName() + " in the state");
    }

    private List<Object> scope(Object letter, int level) {
        if ("L".equals(letter))
            return localVariables.get(level);
        if ("P".equals(letter))
            return parameters.get(level);
        if ("S".equals(letter))
            return serviceVariables;
        throw new IllegalArgumentException("Unknown variable scope: " + letter);
    }

    private static Object child(Object container, Object key) {
        if (container instanceof List)
            return ((List<Object>) container).get(index(key));
        if (container instanceof Map)
            return ((Map<String, Object>) container).get(String.valueOf(key));
        throw new IllegalArgumentException("Can't read '" + key + "' of " + container);
    }

    private static int index(Object key) {
        return key instanceof Number ? ((Number) key).intValue() : Integer.parseInt(String.valueOf(key));
    }
}
