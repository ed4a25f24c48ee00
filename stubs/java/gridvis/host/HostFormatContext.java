// Part of the GridVis host stand-in: the format context of a value, which is also its float format.
package gridvis.host;

import de.janitza.pasw.format.core.format.api.IFloatFormat;
import de.janitza.pasw.format.core.format.api.IFormatContext;
import de.janitza.pasw.format.core.format.api.specs.IDecimalFormatSpec;
import de.janitza.pasw.format.core.format.api.specs.IPartFormatSpec;
import de.janitza.pasw.format.core.format.api.specs.IScaleSpec;
import de.janitza.pasw.format.core.format.api.specs.SiPrefix;

import java.util.EnumSet;
import java.util.Optional;

public class HostFormatContext implements IFormatContext, IScaleSpec, IPartFormatSpec, IDecimalFormatSpec,
        IFloatFormat {

    private static final int FRACTION_DIGITS = 2;

    private final String m_Unit;
    private EnumSet<SiPrefix> m_ScaleRange = EnumSet.allOf(SiPrefix.class);
    private boolean m_ValuePartVisible = true;
    private boolean m_PostfixPartVisible = true;

    /** @param unit base unit of the value, e.g. "Wh" */
    public HostFormatContext(String unit) {
        m_Unit = unit;
    }

    @Override
    public <T> Optional<T> lookup(Class<T> clazz) {
        return clazz.isInstance(this) ? Optional.of(clazz.cast(this)) : Optional.empty();
    }

    @Override
    public EnumSet<SiPrefix> getScaleRange() {
        return EnumSet.copyOf(m_ScaleRange);
    }

    @Override
    public void setFixedScale(SiPrefix prefix) {
        m_ScaleRange = EnumSet.of(prefix);
    }

    @Override
    public void setValuePartVisible(boolean visible) {
        m_ValuePartVisible = visible;
    }

    @Override
    public void setPostfixPartVisible(boolean visible) {
        m_PostfixPartVisible = visible;
    }

    @Override
    public int getMinimumFractionDigits() {
        return FRACTION_DIGITS;
    }

    /**
     * @return the visible parts: the number scaled to the prefix (the fixed one, else the largest of the
     *         range that keeps it at least 1) and the prefixed unit, e.g. "0.12 kWh", or "kWh" alone
     */
    @Override
    public String format(float value) {
        SiPrefix prefix = m_ScaleRange.iterator().next();
        for (SiPrefix p : m_ScaleRange) {
            if (Math.abs(value) >= getFactor(p)) {
                prefix = p;
            }
        }
        final StringBuilder sb = new StringBuilder();
        if (m_ValuePartVisible) {
            sb.append(String.format("%." + FRACTION_DIGITS + "f", value / getFactor(prefix))); // NOI18N
        }
        if (m_PostfixPartVisible) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(getSymbol(prefix)).append(m_Unit);
        }
        return sb.toString();
    }

    private static double getFactor(SiPrefix prefix) {
        switch (prefix) {
            case KILO:
                return 1e3;
            case MEGA:
                return 1e6;
            case GIGA:
                return 1e9;
            default:
                return 1;
        }
    }

    private static String getSymbol(SiPrefix prefix) {
        switch (prefix) {
            case KILO:
                return "k";
            case MEGA:
                return "M";
            case GIGA:
                return "G";
            default:
                return "";
        }
    }
}
