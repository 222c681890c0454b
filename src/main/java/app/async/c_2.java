package app.async;

public class c_2 {
    public interface c_3 {
        void a(Object result);
    }
}
