package jf

/**
 * Abstract base built from a module and a qualified name; Y sends visitors to their w method, and
 * toString prints package name of module.
 */
abstract class d0_2(
    module: ff.a0_2,
    fqName: fg.c_2
) : o_2(module, gf.g_2.a, fqName.g(), ff.o0_2.a), ff.f0_2 {

    val fqName = fqName
    private val debugName = "package $fqName of $module"

    final override fun Y(visitor: ff.m_2, data: Any?): Any? {
        return visitor.w(this, data)
    }

    override fun f(): ff.o0_2 = ff.o0_2.a

    final override fun r_4(): ff.a0_2 = super.r_4() as ff.a0_2

    override fun toString() = debugName
}
