// Stand-in for Gson in its obfuscated name: hands on to the served Gson, naming each field by its
// d.f.e.s.b_2 annotation when it has one.
package d.f.e;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import d.f.e.s.b_2;

public final class g_2 {
    public final Gson a = new GsonBuilder().setFieldNamingStrategy(field -> {
        b_2 name = field.getAnnotation(b_2.class);
        return name != null ? name.value() : field.getName();
    }).create();
}
