package ii;

/** Thin adapter: ii.j_2 is kotlinx.coroutines.flow.FlowCollector (OBFUSCATED-MAP.md) as Java sees it. */
public interface j_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
