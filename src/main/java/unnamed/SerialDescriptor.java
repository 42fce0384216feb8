package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

/** Describes the serial form of a type: its name, kind, element names and annotations. */
public interface SerialDescriptor {
    String getSerialName();

    DescriptorKind getKind();

    /**
     * index names one element of the described type, counted from zero.
     */
    String getElementName(int index);

    boolean isNullable();

    List<Annotation> getAnnotations();
}
