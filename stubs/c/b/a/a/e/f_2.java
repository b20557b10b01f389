// Stand-in for the video player library's extractor factory.
package c.b.a.a.e;

public class f_2 {
}
